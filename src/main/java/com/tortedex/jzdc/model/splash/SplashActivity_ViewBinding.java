/*
 * Wires the splash screen's views: the constructor finds the required views under the given root,
 * stores the permission panel in the activity and attaches debouncing listeners that forward both
 * button clicks to viewOnclick; unbind undoes this once.
 */
package com.tortedex.jzdc.model.splash;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvOpenView;
  private View tvCancelView;

  /**
   * Using the window's decor view as root lets lookups reach every view in the activity's content.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout.
    target.lly_permission = Utils.findRequiredViewAsType(source, R.id.lly_permission, "field 'lly_permission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'viewOnclick'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewOnclick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared below, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_permission = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
