/*
 * Connects a TipDetailActivity to its layout. The constructor finds the title text view and the
 * back icon by id, stores the text view in the activity's field, and routes back-icon clicks to
 * viewOnclick. unbind undoes both and can run only once.
 */
package com.tortedex.jzdc.model.tipsdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class TipDetailActivity_ViewBinding implements Unbinder {
  private TipDetailActivity target;

  private View titleBackView;

  public TipDetailActivity_ViewBinding(TipDetailActivity target) {
    // With no source view given, the ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TipDetailActivity_ViewBinding(final TipDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
