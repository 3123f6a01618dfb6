/*
 * Wires PreviewActivity to its layout. The constructor looks up the title text and the photo view
 * into the activity's fields, and puts a click listener on the back icon that forwards to
 * viewOnclick. unbind reverses all of it.
 */
package com.tortedex.jzdc.model.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

import uk.co.senab.photoview.PhotoView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View view7f080137;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    // Throws if the layout lacks the back icon, so a removed id fails at bind time rather than at
    // the first click.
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
    PreviewActivity target = this.target;
    // A second unbind call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.photoview = null;

    // Detaching the listener drops its reference to the activity.
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
  }
}
