/*
 * Connects a ShareDialog to its five clickable views, wechat_tv, quan_tv, qq_tv, weibo_tv and
 * cancel_tv, and sends each click to viewOnclick, which picks the action by view id. Views are
 * looked up under the dialog window's decor view, so the content must be set first, and a missing
 * view makes findRequiredView throw. No dialog fields are filled, so unbind only removes the five
 * listeners and drops the views, and it may run only once.
 */
package com.tortedex.jzdc.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Holds the view found for R.id.wechat_tv, kept so unbind can clear its listener.
   */
  private View view7f080355;

  /**
   * Holds the view found for R.id.quan_tv.
   */
  private View view7f0801f3;

  /**
   * Holds the view found for R.id.qq_tv.
   */
  private View view7f0801f2;

  /**
   * Holds the view found for R.id.weibo_tv.
   */
  private View view7f080356;

  /**
   * Holds the view found for R.id.cancel_tv.
   */
  private View view7f080071;

  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechat_tv, "method 'viewOnclick'");
    view7f080355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_tv, "method 'viewOnclick'");
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_tv, "method 'viewOnclick'");
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_tv, "method 'viewOnclick'");
    view7f080356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'viewOnclick'");
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f080355.setOnClickListener(null);
    view7f080355 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f080356.setOnClickListener(null);
    view7f080356 = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
  }
}
