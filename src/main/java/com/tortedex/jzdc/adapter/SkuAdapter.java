/*
 * Binds attribute values to flow-layout text rows, colors each by its status, and forwards taps
 * with the tapped entity to a SkuItemClickListener set after construction.
 */
package com.tortedex.jzdc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.ProductModel.AttributesEntity.AttributeMembersEntity;
import com.tortedex.jzdc.listener.SkuItemClickListener;

import java.util.List;

/**
 * The values of one attribute in the specification picker. Status 1 shows a value as chosen,
 * 2 as unavailable (no stock with the other choices); taps go to the SkuItemClickListener.
 */
public class SkuAdapter extends BaseQuickAdapter<AttributeMembersEntity, BaseViewHolder> {
    private SkuItemClickListener listener;

    public SkuAdapter(List<AttributeMembersEntity> data) {
        super(R.layout.item_flowlayout_textview, data);
    }

    public void setOnClickListener(SkuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives callers the adapter's data list, for example to read or change the statuses of the
     * values.
     */
    public List<AttributeMembersEntity> getAttributeMembersEntities() {
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttributeMembersEntity item) {
        TextView tv = (TextView) helper.itemView;
        tv.setText(item.getName());
        // Only status 1 changes the background; every other status keeps the normal background and
        // differs by text color alone: white for status 1, the line color for status 2, the text
        // color for any other value.
        tv.setBackgroundResource(item.getStatus() == 1 ? R.color.main_blue : R.color.bg);
        tv.setTextColor(ContextCompat.getColor(mContext,
                item.getStatus() == 1 ? R.color.white : item.getStatus() == 2 ? R.color.line : R.color.text));
        // The listener is set again on every bind so its closure holds the item now at this
        // position, not the one a recycled view showed before.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnClickListener, or after it was given null, do nothing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }
}
