/*
 * Connects ModifyMemberActivity's views to its fields and its back and confirm buttons to
 * viewOnclick. The one-argument constructor uses the activity window's decor view as the root, and
 * the two-argument constructor does the lookups. unbind nulls the six fields and detaches both
 * click listeners.
 */
package com.tortedex.jzdc.model.modifymember;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

import org.angmarch.views.NiceSpinner;

public class ModifyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ModifyMemberActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131231430;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131231031;

  public ModifyMemberActivity_ViewBinding(ModifyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMemberActivity_ViewBinding(final ModifyMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and the quoted text names the
    // field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
    // The back button has only a click handler and no field, so it is kept just in a local and a
    // View field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'viewOnclick'");
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMemberActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_remark = null;
    target.tv_count = null;
    target.spinner = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
  }
}
