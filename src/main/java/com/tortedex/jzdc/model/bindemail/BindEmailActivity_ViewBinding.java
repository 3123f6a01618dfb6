/*
 * Connects BindEmailActivity's annotated fields and its click handler to the views of its layout,
 * and releases them again. The constructor looks up each view under the given root and fills the
 * five fields. The commit, get-code and back views get a debouncing listener that forwards the
 * clicked view to viewOnclick, and unbind undoes all of this. The three listener views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.tortedex.jzdc.model.bindemail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View tvCommitView;

  private View tvGetView;

  private View ivTitleBackView;

  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type. A layout change therefore fails here instead of later
    // with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_input1 = Utils.findRequiredViewAsType(source, R.id.et_input1, "field 'et_input1'", EditText.class);
    target.et_input2 = Utils.findRequiredViewAsType(source, R.id.et_input2, "field 'et_input2'", EditText.class);
    // Commit needs both a field and a listener, so the view is found once, cast for the field, and
    // reused for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'viewOnclick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'viewOnclick'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back button has a listener but no field, so only the view reference is kept for unbind.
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
    BindEmailActivity target = this.target;
    // A second unbind is rejected because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_input1 = null;
    target.et_input2 = null;
    target.tv_commit = null;
    target.tv_get = null;

    // Each listener captures target, so detaching them stops the views from holding on to the
    // activity after unbind.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
