/*
 * Wires a ConfirmOrderActivity to its layout by assigning its title, list, total, scroll and
 * address fields from required views under a root view. Clicks on the add-address prompt, the
 * address card, the back arrow and the commit button all go to the single viewOnclick handler,
 * which branches on the view id. Those four views are also kept here so that unbind can remove
 * their listeners after clearing the activity's fields. unbind succeeds only once.
 */
package com.tortedex.jzdc.model.confirmorder;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View addAddressView;

  private View rlyAddressView;

  private View titleBackView;

  private View commitView;

  /**
   * Using the decor view as the root requires the activity's content view to be set already.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_confirm_order = Utils.findRequiredViewAsType(source, R.id.rly_confirm_order, "field 'rly_confirm_order'", RecyclerView.class);
    target.iv_total_price = Utils.findRequiredViewAsType(source, R.id.iv_total_price, "field 'iv_total_price'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // The add prompt is both stored as a field and given a click handler, so the lookup is cast to
    // TextView and its listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_addaddress, "field 'tv_addaddress' and method 'viewOnclick'");
    target.tv_addaddress = Utils.castView(view, R.id.tv_addaddress, "field 'tv_addaddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // rly_address is stored as a plain View, so no cast is needed before assigning it.
    view = Utils.findRequiredView(source, R.id.rly_address, "field 'rly_address' and method 'viewOnclick'");
    target.rly_address = view;
    rlyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.tv_receivername = Utils.findRequiredViewAsType(source, R.id.tv_receivername, "field 'tv_receivername'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The back arrow and the commit button have no fields; they are looked up only to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of acting on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_btn = null;
    target.tv_title = null;
    target.rly_confirm_order = null;
    target.iv_total_price = null;
    target.scrollView = null;
    target.tv_addaddress = null;
    target.rly_address = null;
    target.tv_receivername = null;
    target.tv_phone = null;
    target.tv_tag = null;
    target.tv_address = null;

    // Every view that received a listener in the constructor has it removed here, so none still
    // calls the released activity.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    rlyAddressView.setOnClickListener(null);
    rlyAddressView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
