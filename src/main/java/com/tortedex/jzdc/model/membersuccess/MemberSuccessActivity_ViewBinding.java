/*
 * Connects MemberSuccessActivity's two text fields and two clickable views to the inflated layout,
 * using the window's decor view when no source view is given. Both click targets forward to
 * viewOnclick through a debouncing listener. unbind undoes all of it and may run only once.
 */
package com.tortedex.jzdc.model.membersuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class MemberSuccessActivity_ViewBinding implements Unbinder {
  private MemberSuccessActivity target;

  private View tvConfirmView;
  private View ivTitleBackView;

  public MemberSuccessActivity_ViewBinding(MemberSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSuccessActivity_ViewBinding(final MemberSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another type, so the layout
    // must contain all four ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'viewOnclick'");
    tvConfirmView = view;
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
    MemberSuccessActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_msg = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
