/*
 * Binds a sectioned list of recommended goods: header entries show a title line, and the base
 * adapter calls convertHead for them and convert for regular entries, which show a goods image,
 * title and price.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.DateType;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class RecomdShopAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        // The header object is cast to String, so a header of any other type throws
        // ClassCastException here.
        helper.setText(R.id.tv_recomdtitle, (String) item.header);
    }

    public RecomdShopAdapter(List<RecyclerEntity> data) {

        // The first layout is used for regular entries and the second for section headers, in the
        // order the base constructor takes them.
        super(R.layout.item_home_shop, R.layout.item_recomdhead, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        // Each regular entry must carry a PushGoodsListBean in item.t, or this cast throws
        // ClassCastException.
        DateType.DataTypeBean.PushGoodsListBean pushShopListBean = (DateType.DataTypeBean.PushGoodsListBean) item.t;
        ImageView imageView = helper.getView(R.id.shop_iv);
        // 设置图片
        GlideUtils.loadImgByThumbnail(mContext, pushShopListBean.getIcon(), 0.1f, imageView);
        String showPrice = pushShopListBean.getShowPrice();
        helper.setText(R.id.title_tv, pushShopListBean.getTitle()).setText(R.id.price_tv, showPrice);
    }
}
