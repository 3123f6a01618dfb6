/*
 * Connects ForgetpassActivity to its layout. It stores userphone_et in the activity and sends
 * clicks on next_tv and close_iv to viewOnclick. unbind clears that field and both listeners, so
 * the views stop referring to the activity.
 */
package com.tortedex.jzdc.model.forgetpass;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ForgetpassActivity_ViewBinding implements Unbinder {
  private ForgetpassActivity target;

  private View view7f0801bd;

  private View view7f080088;

  public ForgetpassActivity_ViewBinding(ForgetpassActivity target) {
    // Searches the whole window content for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpassActivity_ViewBinding(final ForgetpassActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, and the quoted field name appears in
    // the error.
    target.userphone_et = Utils.findRequiredViewAsType(source, R.id.userphone_et, "field 'userphone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'viewOnclick'");
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewOnclick'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetpassActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userphone_et = null;

    // Clearing the listeners drops their hold on the activity.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
