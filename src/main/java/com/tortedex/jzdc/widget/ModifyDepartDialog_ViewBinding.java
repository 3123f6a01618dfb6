/*
 * Connects a ModifyDepartDialog to its views: it fills et_input and sends clicks on the confirm
 * and cancel views to viewOnclick, which tells them apart by id. The views are looked up under the
 * dialog window's decor view, so the dialog's content must already be set. unbind undoes this
 * once, clearing the field and both click listeners.
 */
package com.tortedex.jzdc.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ModifyDepartDialog_ViewBinding implements Unbinder {
  private ModifyDepartDialog target;

  private View view7f0802c6;

  private View view7f0802bd;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ModifyDepartDialog_ViewBinding(ModifyDepartDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyDepartDialog_ViewBinding(final ModifyDepartDialog target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'viewOnclick'");
    view7f0802c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewOnclick'");
    view7f0802bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyDepartDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;

    // Removing the listeners drops the views' references to the dialog.
    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
  }
}
