/*
 * Binds the title and both password inputs of ChangePassActivity by id, and routes back and commit
 * clicks to viewOnclick. The clicked views are kept so unbind can detach their listeners and null
 * the fields. A second unbind throws since target is already cleared.
 */
package com.tortedex.jzdc.model.changepass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View ivTitleBackView;

  private View tvCommitView;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // An activity is searched from its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
    target.confirmpass_et = Utils.findRequiredViewAsType(source, R.id.confirmpass_et, "field 'confirmpass_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    ivTitleBackView = view;
    // The debouncing listener ignores a repeat click that comes before the first is handled, so a
    // double tap on commit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.pass_et = null;
    target.confirmpass_et = null;

    // Listeners are removed before the views are dropped so they no longer reach the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
