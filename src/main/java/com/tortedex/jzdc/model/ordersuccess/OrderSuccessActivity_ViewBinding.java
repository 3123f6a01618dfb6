/*
 * Binds OrderSuccessActivity's views by id and routes clicks on the back-home button and the back
 * arrow to viewOnclick through debouncing listeners, which ignore rapid repeat clicks. Required
 * lookups throw if a view is missing from the layout. unbind clears the bound fields and detaches
 * both listeners.
 */
package com.tortedex.jzdc.model.ordersuccess;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  private View backhomeView;
  private View ivTitleBackView;

  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_order = Utils.findRequiredViewAsType(source, R.id.rly_order, "field 'rly_order'", RecyclerView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_backhome, "field 'tv_backhome' and method 'viewOnclick'");
    target.tv_backhome = Utils.castView(view, R.id.tv_backhome, "field 'tv_backhome'", TextView.class);
    // Keeping a reference to the clicked view lets unbind remove its listener.
    backhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back arrow gets only a click handler, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rly_order = null;
    target.tv_totalprice = null;
    target.tv_backhome = null;

    backhomeView.setOnClickListener(null);
    backhomeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
