/*
 * Shows second-level categories, each with its name and an image loaded from the item's path.
 */
package com.tortedex.jzdc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class CategorySecondAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public CategorySecondAdapter(@Nullable List<CategoryBean> data) {
        super(R.layout.item_category_second, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {

        // Only the row root is registered, so taps reach the host as child clicks with that view
        // id.
        helper.setText(R.id.second_title, item.getName())
                .addOnClickListener(R.id.second_root)
        ;
        ImageView imageView = helper.getView(R.id.second_iv);
        GlideUtils.loadImg(mContext, item.getPath(), imageView);
    }
}
