/*
 * Renders Merchant.ProductBean entries in the same item_home_shop card layout as HomeShopAdapter:
 * an image from getIcon loaded via GlideUtils, then the title and the display price.
 */
package com.tortedex.jzdc.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Merchant;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class MerChatAdapter extends BaseQuickAdapter<Merchant.ProductBean, BaseViewHolder> {

    public MerChatAdapter(@Nullable List<Merchant.ProductBean> data) {
        super(R.layout.item_home_shop, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Merchant.ProductBean item) {


        ImageView shopiv = helper.getView(R.id.shop_iv);

        GlideUtils.loadImgByThumbnail(mContext, item.getIcon(), 0.1f, shopiv);

        // The price text comes straight from getShowPrice with no formatting, so the string the
        // bean holds is shown as it is.
        String pri = item.getShowPrice();

        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.price_tv, pri);
    }
}
