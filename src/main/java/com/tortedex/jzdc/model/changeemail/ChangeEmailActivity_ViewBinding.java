/*
 * Connects ChangeEmailActivity to its layout. It looks up the title, both inputs and the get-code
 * text by id, and routes clicks on the commit, get-code and back views to viewOnclick. The clicked
 * views are kept so unbind can detach their listeners and null every bound field, releasing the
 * activity's views. unbind works once and throws after that.
 */
package com.tortedex.jzdc.model.changeemail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  private View tvCommitView;

  private View tvGetView;

  private View ivTitleBackView;

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    // For an activity the window's decor view is the root searched, so any id in the content
    // layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_input1 = Utils.findRequiredViewAsType(source, R.id.et_input1, "field 'et_input1'", EditText.class);
    target.et_input2 = Utils.findRequiredViewAsType(source, R.id.et_input2, "field 'et_input2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    tvCommitView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first has
    // been handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // tv_get is both a field and a click target, so one lookup serves both, and the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'viewOnclick'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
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
    ChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_input1 = null;
    target.et_input2 = null;
    target.tv_get = null;

    // Removing the listeners drops the references they hold to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
