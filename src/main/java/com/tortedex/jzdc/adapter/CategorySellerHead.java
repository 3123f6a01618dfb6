/*
 * Shows one recommended seller's logo per row. A new ImageView is built at bind time and placed
 * inside the row's container.
 */
package com.tortedex.jzdc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class CategorySellerHead extends BaseQuickAdapter<CategoryBean.Recommendation, BaseViewHolder> {
    public CategorySellerHead(@Nullable List<CategoryBean.Recommendation> data) {
        super(R.layout.item_sellerhead, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryBean.Recommendation recommendation) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup viewGroup = baseViewHolder.getView(R.id.ry_head);
        // Clearing the container first stops a recycled row from stacking a second logo next to
        // the old one. The new view wraps its content, so the logo keeps its loaded size.
        viewGroup.removeAllViews();
        viewGroup.addView(imageView);
        GlideUtils.loadImg(mContext, recommendation.getCompanyLogoUrl(), imageView);
    }
}
