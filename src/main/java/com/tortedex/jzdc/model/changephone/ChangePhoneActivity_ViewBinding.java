/*
 * Binds ChangePhoneActivity's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root. Each clickable view is kept in a field so that unbind can detach its listener. unbind
 * clears the target first, so a second call throws.
 */
package com.tortedex.jzdc.model.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private ChangePhoneActivity target;

  private View view7f080137;

  private View view7f0802db;

  private View view7f0802c3;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_get is both a field and a click source, so it is looked up once and then cast. If the
    // view is absent, the lookup fails with the given description.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'viewOnclick'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    view7f0802db = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The back and commit views have no field, only the click method, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A repeated unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_get = null;
    target.et_code = null;

    // Listeners are detached so that these views no longer reach back to the activity.
    view7f0802db.setOnClickListener(null);
    view7f0802db = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
