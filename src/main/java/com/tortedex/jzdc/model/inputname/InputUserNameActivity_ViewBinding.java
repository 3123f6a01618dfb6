/*
 * Connects InputUserNameActivity's fields and click handler to views in a layout. The constructor
 * looks up each required view by id and casts it to the field's type. It gives login_tv a
 * debounced listener that calls viewOnclick. unbind undoes all of this and leaves the activity's
 * view fields null.
 */
package com.tortedex.jzdc.model.inputname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class InputUserNameActivity_ViewBinding implements Unbinder {
  private InputUserNameActivity target;

  private View view2131231079;

  public InputUserNameActivity_ViewBinding(InputUserNameActivity target) {
    // With only an activity given, the ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InputUserNameActivity_ViewBinding(final InputUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.descmsg_tv = Utils.findRequiredViewAsType(source, R.id.descmsg_tv, "field 'descmsg_tv'", TextView.class);
    target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
    target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'viewOnclick'");
    // Kept so that unbind can remove the listener from the same view.
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputUserNameActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descmsg_tv = null;
    target.username_et = null;
    target.pass_et = null;

    view2131231079.setOnClickListener(null);
    view2131231079 = null;
  }
}
