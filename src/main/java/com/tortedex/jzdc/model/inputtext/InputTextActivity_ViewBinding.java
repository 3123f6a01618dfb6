/*
 * Connects InputTextActivity's title and input fields and its click handler to views in a layout.
 * Both tv_commit and iv_title_back get debounced listeners that forward to viewOnclick, which
 * tells them apart by view id. unbind nulls the fields, removes both listeners, and throws if it
 * is called again.
 */
package com.tortedex.jzdc.model.inputtext;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  private View view2131231427;

  private View view2131231031;

  public InputTextActivity_ViewBinding(InputTextActivity target) {
    // With only an activity given, the ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InputTextActivity_ViewBinding(final InputTextActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    // Each clickable view is kept so that unbind can clear its listener.
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTextActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_input = null;

    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
