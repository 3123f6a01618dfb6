/*
 * Lists favorited products with title, image and price. Taps on the detail button, the delete icon
 * and the row root are forwarded to the host by view id.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class FavoritesAdapter extends BaseQuickAdapter<SerachBean.SerachData, BaseViewHolder> {
    public FavoritesAdapter(@Nullable List<SerachBean.SerachData> data) {
        super(R.layout.item_favorites, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerachBean.SerachData item) {
        ImageView iv = helper.getView(R.id.img);
        // Equal minimum and maximum prices print once, such as ¥ 12. Otherwise a range is shown,
        // such as ¥ 12 ~  ¥ 30. The prices are compared as strings, so 12 and 12.0 count as
        // different.
        String price = item.getMin_price().equals(item.getMax_price()) ? "¥ " + item.getMin_price() : "¥ " + item.getMin_price() + " ~  ¥ " + item.getMax_price();
        helper.setText(R.id.shopname, item.getTitle())
                .setText(R.id.price, price)
                .addOnClickListener(R.id.detail)
                .addOnClickListener(R.id.iv_delete)
        .addOnClickListener(R.id.root)
        ;
        GlideUtils.loadImg(mContext, item.getIcon(), iv);
    }


}
