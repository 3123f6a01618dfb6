/*
 * Renders HomeList.HomeShop entries as item_home_shop cards, each showing a product image from
 * getUrl, the title and the display price. MerChatAdapter binds the same layout the same way for
 * Merchant products.
 */
package com.tortedex.jzdc.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.HomeList;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class HomeShopAdapter extends BaseQuickAdapter<HomeList.HomeShop, BaseViewHolder> {

    public HomeShopAdapter(@Nullable List<HomeList.HomeShop> data) {
        super(R.layout.item_home_shop, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, HomeList.HomeShop entity) {

        ImageView shopiv = holder.getView(R.id.shop_iv);

        // MerChatAdapter passes the same 0.1f argument, so both card lists load their images
        // through GlideUtils in the same way.
        GlideUtils.loadImgByThumbnail(mContext, entity.getUrl(), 0.1f, shopiv);

        String pri = entity.getShowPrice();

        holder.setText(R.id.title_tv, entity.getTitle())
                .setText(R.id.price_tv, pri);
    }
}
