// Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemChildLongClickListener: reports long presses on children registered with BaseViewHolder.addOnLongClickListener (see SimpleClickListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildLongClickListener extends SimpleClickListener {

    public OnItemChildLongClickListener() {
        super(CHILD_LONG_CLICK);
    }

    @Override
    void onClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildLongClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
