/*
 * Fills UpdateDialog's view fields by looking up ids under a root view, and routes clicks on
 * tv_update, tv_cancel and tv_mustupdate to viewOnclick. Each lookup requires the view to exist
 * and, where a type is given, to have that type, or it throws. The three clickable views are kept
 * so that unbind can remove their listeners and clear every bound field, which can happen only
 * once.
 */
package com.tortedex.jzdc.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateClickView;
  private View cancelClickView;
  private View mustUpdateClickView;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // The decor view is the root only after setContentView has set the layout, so this must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", DiyProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'viewOnclick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    updateClickView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.tv_versiondesc = Utils.findRequiredViewAsType(source, R.id.tv_versiondesc, "field 'tv_versiondesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'viewOnclick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.lly_bottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'lly_bottom'", LinearLayout.class);
    // line is typed as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_mustupdate, "field 'tv_mustupdate' and method 'viewOnclick'");
    target.tv_mustupdate = Utils.castView(view, R.id.tv_mustupdate, "field 'tv_mustupdate'", TextView.class);
    mustUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Clearing target makes a second call throw instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.tv_update = null;
    target.tv_versiondesc = null;
    target.tv_cancel = null;
    target.lly_bottom = null;
    target.line = null;
    target.tv_mustupdate = null;

    // Removing the listeners drops their references to the dialog held by the anonymous classes.
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    mustUpdateClickView.setOnClickListener(null);
    mustUpdateClickView = null;
  }
}
