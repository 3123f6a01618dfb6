/*
 * Connects SafeApproveActivity's three text fields to their views and attaches click listeners to
 * four views, all of which call viewOnclick. Each found view is kept in a field so that unbind can
 * detach its listener and clear the references. The bindings may be cleared only once.
 */
package com.tortedex.jzdc.model.safeapprove;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class SafeApproveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private SafeApproveActivity target;

  /**
   * Held only so that unbind can remove this listener later.
   */
  private View view7f080137;

  private View view7f080153;

  private View view7f080159;

  private View view7f08015c;

  public SafeApproveActivity_ViewBinding(SafeApproveActivity target) {
    // Searches the whole window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SafeApproveActivity_ViewBinding(final SafeApproveActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with a message naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view7f080137 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a row does not start
    // its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_email, "method 'viewOnclick'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_pass, "method 'viewOnclick'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_phone, "method 'viewOnclick'");
    view7f08015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeApproveActivity target = this.target;
    // A second call throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_email = null;
    target.tv_userphone = null;

    // Detaching the listeners removes their references to target, which is then no longer held
    // through these views.
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
  }
}
