/*
 * Fills one seller product row per Shop entry: title, SPU code, total sales and listing time, each
 * with a fixed Chinese label, plus the product image.
 */
package com.tortedex.jzdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.SellerShop;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class ShopManagerAdapter extends BaseQuickAdapter<SellerShop.Shop, BaseViewHolder> {

    public ShopManagerAdapter(List<SellerShop.Shop> data) {
        super(R.layout.item_shop_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerShop.Shop item) {

        // Each value is joined to its label by string concatenation, so a null getter result shows
        // as the text null.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_spu, "Spu编码:" + item.getSpuCode())
                .setText(R.id.tv_salenumber, "累计销量:" + item.getSalesNumber())
                .setText(R.id.tv_releasetime, "上架时间: " + item.getReleaseTime());
        GlideUtils.loadImg(mContext, item.getImgUrl(), helper.getView(R.id.iv_shopmanager));
    }
}
