/*
 * Lists order states as single text rows and registers each label as a clickable child, so the
 * adapter's child-click listener gets the tapped position and can pick the state.
 */
package com.tortedex.jzdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.OrderState;

import java.util.List;

public class StateAdapter extends BaseQuickAdapter<OrderState, BaseViewHolder> {

    public StateAdapter(List<OrderState> data) {
        super(R.layout.item_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderState item) {

        helper.setText(R.id.tv_state, item.getStateText()).addOnClickListener(R.id.tv_state);
    }

}
