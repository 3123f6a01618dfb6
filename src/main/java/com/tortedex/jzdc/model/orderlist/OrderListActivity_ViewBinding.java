/*
 * Butter Knife binding for OrderListActivity: looks up the five annotated views in a root view,
 * failing at once if one is missing or of the wrong type, and routes clicks on the right title
 * button and back icon to viewOnclick through debouncing listeners. Both clicked views are kept so
 * unbind can remove their listeners.
 */
package com.tortedex.jzdc.model.orderlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View tvRightBtnView;

  private View ivTitleBackView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws with this description if the view is absent, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnclick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.rly_order = Utils.findRequiredViewAsType(source, R.id.rly_order, "field 'rly_order'", RecyclerView.class);
    target.rly_state = Utils.findRequiredViewAsType(source, R.id.rly_state, "field 'rly_state'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The back icon has no field in the activity; only this binding holds it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_btn = null;
    target.rly_order = null;
    target.rly_state = null;
    target.refreshlayout = null;

    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
