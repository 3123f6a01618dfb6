/*
 * Binds the activity's views and click handlers to the inflated layout and removes them again. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * a debouncing listener that forwards clicks on the four clickable views to viewOnclick. It keeps
 * its own references to those four views so that unbind can detach their listeners. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.tortedex.jzdc.model.otherset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class OtherSetActivity_ViewBinding implements Unbinder {
  private OtherSetActivity target;

  private View contactNameView;

  private View contactPhoneView;

  private View backView;

  private View logoView;

  public OtherSetActivity_ViewBinding(OtherSetActivity target) {
    // With no explicit root it searches the window's decor view, so it must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherSetActivity_ViewBinding(OtherSetActivity target, View source) {
    this.target = target;

    // findRequired methods throw if the id is missing from the layout, naming the field in the
    // message, so a layout without one of these ids fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_contactname, "field 'tv_contactname' and method 'viewOnclick'");
    target.tv_contactname = Utils.castView(view, R.id.tv_contactname, "field 'tv_contactname'", TextView.class);
    contactNameView = view;
    // The debouncing listener drops repeated clicks that arrive together, so a double tap opens
    // the input screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contactphone, "field 'tv_contactphone' and method 'viewOnclick'");
    target.tv_contactphone = Utils.castView(view, R.id.tv_contactphone, "field 'tv_contactphone'", TextView.class);
    contactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // The back arrow and the logo row are click targets only, not fields, so they are kept just so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_logo, "method 'viewOnclick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_contactname = null;
    target.tv_contactphone = null;
    target.iv_logo = null;

    // Each listener is removed before the reference is dropped, so the view stops holding the
    // activity through the anonymous listener.
    contactNameView.setOnClickListener(null);
    contactNameView = null;
    contactPhoneView.setOnClickListener(null);
    contactPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
