/*
 * Shows a plain list of strings, one per item_list row. A tap on the text view is reported as an
 * item-child click, so the host reads the chosen position through the adapter's child-click
 * listener.
 */
package com.tortedex.jzdc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;

import java.util.List;

public class ListDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListDialogAdapter(@Nullable List<String> data) {
        super(R.layout.item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_list, item)
                .addOnClickListener(R.id.tv_list);

    }
}
