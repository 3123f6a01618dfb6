/*
 * Renders a sectioned category grid. A header row either names a first-level CategoryBean or, when
 * the header is a plain String, acts as a bottom spacer with no title. Item rows show a category's
 * name and icon, and taps on the row root reach the host by view id.
 */
package com.tortedex.jzdc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class CategoryAdapter extends BaseSectionQuickAdapter<RecyclerEntity, BaseViewHolder> {

    public CategoryAdapter(@Nullable List<RecyclerEntity> data) {
        super(R.layout.item_category, R.layout.item_category_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RecyclerEntity item) {
        // The header's runtime type picks the look. A String shows only the bottom view and
        // returns before any text is set. Any other header is cast to CategoryBean, so only these
        // two types may serve as headers.
        if (item.header instanceof String) {
            helper.setVisible(R.id.bottom, true)
                    .setVisible(R.id.tv_category_title, false);
            return;
        } else {
            helper.setVisible(R.id.bottom, false)
                    .setVisible(R.id.tv_category_title, true);
        }
        helper.setText(R.id.tv_category_title, ((CategoryBean) item.header).getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, RecyclerEntity item) {
        // Every non-header entry must hold a CategoryBean in t, or this cast fails.
        CategoryBean bean = (CategoryBean) item.t;
        helper.setText(R.id.tv_item, bean.getName())
                .addOnClickListener(R.id.ly_root);
        GlideUtils.loadImg(mContext, bean.getIconUrl(), helper.getView(R.id.iv));
    }

}
