// Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemClickListener: reports taps on rows (see SimpleClickListener).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The library's version also has long-click and child-click callbacks to override; this one has
 * only onSimpleItemClick.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    public OnItemClickListener() {
        super(ITEM_CLICK);
    }

    @Override
    void onClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
