/*
 * Connects a NextInviteDialog to its views: it fills tv_company and tv_depart and sends clicks on
 * the confirm view to viewOnclick. Lookups run under the dialog window's decor view, so the
 * content must be set first. unbind undoes this once, clearing both text fields and the click
 * listener.
 */
package com.tortedex.jzdc.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class NextInviteDialog_ViewBinding implements Unbinder {
  private NextInviteDialog target;

  /**
   * Holds the confirm view so unbind can remove its listener.
   */
  private View view7f0802c6;

  public NextInviteDialog_ViewBinding(NextInviteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NextInviteDialog_ViewBinding(final NextInviteDialog target, View source) {
    this.target = target;

    View view;
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'viewOnclick'");
    view7f0802c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NextInviteDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company = null;
    target.tv_depart = null;

    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;
  }
}
