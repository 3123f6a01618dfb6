/*
 * Looks up the detail screen's views in the given root and stores them in the activity's fields.
 * It routes clicks on the name, phone, remove button and back arrow to viewOnclick. unbind clears
 * those fields, removes the listeners and can run only once.
 */
package com.tortedex.jzdc.model.memberdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private MemberDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f0802e9;

  private View view7f080302;

  private View view7f080311;

  private View view7f080137;

  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // Uses the activity's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_membername, "field 'tv_membername' and method 'viewOnclick'");
    target.tv_membername = Utils.castView(view, R.id.tv_membername, "field 'tv_membername'", TextView.class);
    view7f0802e9 = view;
    // A debouncing listener drops clicks that follow each other too quickly before passing one to
    // viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'viewOnclick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view7f080302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnclick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    view7f080311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // The back arrow is only a click target, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call to unbind fails at the null
    // check.
    this.target = null;

    target.tv_title = null;
    target.tv_membername = null;
    target.tv_phone = null;
    target.tv_remark = null;
    target.tv_right_btn = null;

    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f080302.setOnClickListener(null);
    view7f080302 = null;
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
  }
}
