/*
 * Shows announcement rows with title, summary and release time. Only the detail view is registered
 * for child clicks, so taps elsewhere in the row raise no child-click event.
 */
package com.tortedex.jzdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Announcement;

import java.util.List;

public class TipAdpater extends BaseQuickAdapter<Announcement, BaseViewHolder> {

    public TipAdpater(List<Announcement> data) {
        super(R.layout.item_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Announcement item) {

        helper.setText(R.id.tv_tiptitle, item.getTitle())
                .setText(R.id.tv_content, item.getSummary()).addOnClickListener(R.id.tv_tip_detail)
                .setText(R.id.tv_date,item.getRelease_time());
    }
}
