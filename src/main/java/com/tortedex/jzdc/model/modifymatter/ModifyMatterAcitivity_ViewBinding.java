/*
 * Wires ModifyMatterAcitivity's eight annotated view fields and its two click targets, the commit
 * button and the back arrow, to views found by id under a root view. Both clicks go to the same
 * viewOnclick, which tells them apart by view id. The constructor must run before the activity
 * touches those fields. unbind undoes every assignment, clears both listeners, and may run only
 * once.
 */
package com.tortedex.jzdc.model.modifymatter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ModifyMatterAcitivity_ViewBinding implements Unbinder {
  private ModifyMatterAcitivity target;

  /**
   * Holds the commit view so that unbind can clear its listener.
   */
  private View view7f0802c3;

  /**
   * Holds the back-arrow view for the same reason.
   */
  private View view7f080137;

  public ModifyMatterAcitivity_ViewBinding(ModifyMatterAcitivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMatterAcitivity_ViewBinding(final ModifyMatterAcitivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so a layout change shows up here rather than as a later null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_standard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'et_standard'", EditText.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_standar = Utils.findRequiredViewAsType(source, R.id.tv_standar, "field 'tv_standar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    view7f0802c3 = view;
    // Debounced, so a fast second tap on commit is dropped instead of sending the edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMatterAcitivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_standard = null;
    target.et_no = null;
    target.iv_shop = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_price = null;
    target.tv_standar = null;

    // Clearing both listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
  }
}
