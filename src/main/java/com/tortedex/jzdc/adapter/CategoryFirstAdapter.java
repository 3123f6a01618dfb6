/*
 * Shows the first-level categories in a side list. The row at currentPosition gets a grey
 * background and a visible tab marker; every other row is white with the tab hidden.
 */
package com.tortedex.jzdc.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.CategoryBean;

import java.util.List;

public class CategoryFirstAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public CategoryFirstAdapter(@Nullable List<CategoryBean> data) {
        super(R.layout.item_category_first, data);
    }

    /**
     * This holds the selected row index, starting at 0. It is read only while binding, so the host
     * must refresh the rows after changing it for the highlight to move.
     */
    public int currentPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        int position = helper.getLayoutPosition();

        if (position == currentPosition) {
            helper.setBackgroundColor(R.id.first_root, Color.parseColor("#ededed"));
        } else {
            helper.setBackgroundColor(R.id.first_root, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.first_title, item.getName())
                .addOnClickListener(R.id.first_root)
                .setVisible(R.id.tab, position == currentPosition)
        ;
    }
}
