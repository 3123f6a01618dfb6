/*
 * Connects ForgetpassCodeActivity to its layout. It finds code_iv and code_et under the given root
 * view and stores them in the activity's fields. It also routes clicks on code_iv, next_tv and
 * close_iv to viewOnclick. Each clicked view is kept, so unbind can later detach its listener and
 * clear the fields.
 */
package com.tortedex.jzdc.model.fgpasscode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ForgetpassCodeActivity_ViewBinding implements Unbinder {
  private ForgetpassCodeActivity target;

  private View view7f08008a;

  private View view7f0801bd;

  private View view7f080088;

  public ForgetpassCodeActivity_ViewBinding(ForgetpassCodeActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpassCodeActivity_ViewBinding(final ForgetpassCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout; the description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.code_iv, "field 'code_iv' and method 'viewOnclick'");
    target.code_iv = Utils.castView(view, R.id.code_iv, "field 'code_iv'", ImageView.class);
    view7f08008a = view;
    // The listener passes the clicked view on to viewOnclick, which picks its action by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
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
    ForgetpassCodeActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_iv = null;
    target.code_et = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
