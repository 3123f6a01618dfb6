/*
 * Binds the address-book fragment's views from a source view. It looks up the list, the add button
 * and the search field by id and casts them into the fragment's fields. Clicks on the add and
 * search buttons are routed to viewOnClick through debouncing listeners. The two clickable views
 * are kept in fields so unbind can detach their listeners.
 */
package com.tortedex.jzdc.model.addressBook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  private View view2131231406;

  private View view2131231514;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    target.rly_addressbook = Utils.findRequiredViewAsType(source, R.id.rly_addressbook, "field 'rly_addressbook'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'viewOnClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.et_serach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'et_serach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'viewOnClick'");
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // A second unbind fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_addressbook = null;
    target.tv_add = null;
    target.et_serach = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
  }
}
