// Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemChildClickListener: reports taps on children registered with BaseViewHolder.addOnClickListener (see SimpleClickListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    public OnItemChildClickListener() {
        super(CHILD_CLICK);
    }

    @Override
    void onClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
