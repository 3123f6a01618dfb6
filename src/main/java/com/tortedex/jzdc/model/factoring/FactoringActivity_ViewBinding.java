/*
 * Connects FactoringActivity's two text fields to views in the layout and sends clicks on the
 * right title button and the back arrow to its viewOnclick. Both clickable views are kept in
 * fields so unbind can detach their listeners; unbind clears everything once and throws if called
 * again.
 */
package com.tortedex.jzdc.model.factoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class FactoringActivity_ViewBinding implements Unbinder {
  private FactoringActivity target;

  private View titleBackView;

  private View rightBtnView;

  public FactoringActivity_ViewBinding(FactoringActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FactoringActivity_ViewBinding(final FactoringActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnclick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    rightBtnView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_btn = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
