/*
 * Binds AddressActivity's annotated fields to views found under a root view and routes clicks on
 * tv_buy, tv_add and iv_title_back to viewOnclick. The constructor does all lookups and listener
 * setup at once. unbind reverses them and can succeed only once per binding.
 */
package com.tortedex.jzdc.model.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvBuyView;
  private View tvAddView;
  private View ivTitleBackView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type, and the given description names the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_address = Utils.findRequiredViewAsType(source, R.id.rly_address, "field 'rly_address'", RecyclerView.class);
    target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // One lookup serves both the tv_buy field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'viewOnclick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners.
    tvBuyView = view;
    // Debouncing drops a second click that arrives right after the first, so a double tap does not
    // run viewOnclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'viewOnclick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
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
    AddressActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rly_address = null;
    target.rlty_nodata = null;
    target.tv_nodata = null;
    target.tv_buy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
