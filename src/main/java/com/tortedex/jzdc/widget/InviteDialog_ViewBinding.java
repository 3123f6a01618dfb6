/*
 * Connects InviteDialog to its layout: it looks up the invite EditText and the confirm view,
 * routes confirm clicks to viewOnclick through a debouncing listener, and undoes both in unbind.
 */
package com.tortedex.jzdc.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  private View view7f0802c6;

  public InviteDialog_ViewBinding(InviteDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent from the layout.
    target.et_invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'et_invite'", EditText.class);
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
    InviteDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_invite = null;

    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;
  }
}
