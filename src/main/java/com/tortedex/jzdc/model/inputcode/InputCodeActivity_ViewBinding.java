/*
 * Connects InputCodeActivity to its layout with ButterKnife. It looks up the three annotated views
 * by id and routes clicks on countdown_tv, close_iv and login_tv to viewOnclick. The click views
 * are kept in fields so that unbind can detach their listeners and clear the activity's
 * references.
 */
package com.tortedex.jzdc.model.inputcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.widget.InputCodeView;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View countdownView;

  private View closeView;

  private View loginView;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the quoted description in the message.
    target.userphone_tv = Utils.findRequiredViewAsType(source, R.id.userphone_tv, "field 'userphone_tv'", TextView.class);
    target.inputcode_view = Utils.findRequiredViewAsType(source, R.id.inputcode_view, "field 'inputcode_view'", InputCodeView.class);
    view = Utils.findRequiredView(source, R.id.countdown_tv, "field 'countdown_tv' and method 'viewOnclick'");
    target.countdown_tv = Utils.castView(view, R.id.countdown_tv, "field 'countdown_tv'", TextView.class);
    countdownView = view;
    // DebouncingOnClickListener collapses rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewOnclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'viewOnclick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userphone_tv = null;
    target.inputcode_view = null;
    target.countdown_tv = null;

    countdownView.setOnClickListener(null);
    countdownView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
