/*
 * Wires a ClipPictureActivity to its inflated layout. It looks up required views under a root view
 * and stores them in the activity's fields. Touches on the source picture go to the activity's
 * onViewTouched, and clicks on the right button and the back arrow go to its viewOnClick. The
 * listener-bearing views are also kept here so that unbind can detach their listeners; unbind
 * clears the activity's fields too and can succeed only once.
 */
package com.tortedex.jzdc.model.clip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ClipPictureActivity_ViewBinding implements Unbinder {
  private ClipPictureActivity target;

  private View srcPicView;

  private View tvRightBtnView;

  private View titleBackView;

  /**
   * The decor view is used as the search root, so the activity's content view must already be set
   * before this runs.
   */
  public ClipPictureActivity_ViewBinding(ClipPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClipPictureActivity_ViewBinding(final ClipPictureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.src_pic, "field 'srcPic' and method 'onViewTouched'");
    target.srcPic = Utils.castView(view, R.id.src_pic, "field 'srcPic'", ImageView.class);
    srcPicView = view;
    // Returning the activity's result lets onViewTouched decide whether the touch is consumed;
    // returning false stops later events of that gesture from reaching this listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    target.srcLayout = Utils.findRequiredViewAsType(source, R.id.src_layout, "field 'srcLayout'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnClick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    tvRightBtnView = view;
    // The debouncing listener drops repeated clicks that arrive before the pending one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // The back arrow has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClipPictureActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than silently redo the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srcPic = null;
    target.srcLayout = null;
    target.tv_title = null;
    target.tv_right_btn = null;

    srcPicView.setOnTouchListener(null);
    srcPicView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
