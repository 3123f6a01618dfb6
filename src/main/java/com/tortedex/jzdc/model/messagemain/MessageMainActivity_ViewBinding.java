/*
 * Connects MessageMainActivity's annotated fields and its click handler to views. The constructor
 * looks up each id under a root view and stores the result in the activity, and unbind reverses
 * every assignment. The constructor must run before the activity uses those fields, and unbind may
 * run only once.
 */
package com.tortedex.jzdc.model.messagemain;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortedex.jzdc.R;

public class MessageMainActivity_ViewBinding implements Unbinder {
  private MessageMainActivity target;

  private View titleBackView;

  public MessageMainActivity_ViewBinding(MessageMainActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageMainActivity_ViewBinding(final MessageMainActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp_message = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vp_message'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // on back reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageMainActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.vp_message = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
