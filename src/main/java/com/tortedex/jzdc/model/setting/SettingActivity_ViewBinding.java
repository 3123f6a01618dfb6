/*
 * Connects SettingActivity to its layout. The constructor finds each required view in the source
 * view, assigns the activity's three TextView fields and gives nine clickable views a debouncing
 * listener that forwards to viewOnclick. A private field keeps each clickable view so unbind can
 * remove its listener and drop the reference. unbind can run only once.
 */
package com.tortedex.jzdc.model.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

/**
 * Binds the settings views and routes their clicks to viewOnclick. Each view field is kept so
 * unbind can detach its listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private SettingActivity target;

  private View addressView;

  private View approveView;

  private View titleBackView;

  private View outLoginView;

  private View otherSetView;

  private View safeView;

  private View userAgreementView;

  private View secrecyAgreementView;

  private View privacyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_address is both a field and a click source, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'viewOnclick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tv_approve' and method 'viewOnclick'");
    target.tv_approve = Utils.castView(view, R.id.tv_approve, "field 'tv_approve'", TextView.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // The back arrow is used only for clicks, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlogin, "method 'viewOnclick'");
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otherset, "method 'viewOnclick'");
    otherSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "method 'viewOnclick'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "method 'viewOnclick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bao, "method 'viewOnclick'");
    secrecyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'viewOnclick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
    target.tv_approve = null;

    // The anonymous listeners capture the activity, so each one is removed to stop the views
    // keeping the activity reachable.
    addressView.setOnClickListener(null);
    addressView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    otherSetView.setOnClickListener(null);
    otherSetView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    secrecyAgreementView.setOnClickListener(null);
    secrecyAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
