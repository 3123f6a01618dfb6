/*
 * Connects a SeleOrderDetailActitity's view fields to the widgets in its layout, and sends taps on
 * six of those widgets to its viewOnclick. The constructor looks up each widget by id under the
 * source view and stores it in the target's field. For each clickable widget it also keeps a
 * private reference and installs a debouncing listener. unbind then clears the target's fields and
 * removes the listeners. The public constructor searches the window's decor view, so it must run
 * after the activity's content view is set.
 */
package com.tortedex.jzdc.model.seleorderdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

/**
 * Binds the activity's view fields and routes six click targets to viewOnclick. unbind reverses
 * both, and may run only once.
 */
public class SeleOrderDetailActitity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private SeleOrderDetailActitity target;

  /**
   * Private references to every view that gets a listener. unbind nulls the activity's fields
   * before it removes listeners, and the back button has no field on the activity, so these
   * references are needed.
   */
  private View payImgView;
  private View sendDateView;
  private View estimatedDateView;
  private View modifyView;
  private View commitView;
  private View titleBackView;

  public SeleOrderDetailActitity_ViewBinding(SeleOrderDetailActitity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found. If this runs before the content view is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target's fields are assigned directly from here, so they cannot be private in the
   * activity. source is the only subtree searched for ids.
   */
  public SeleOrderDetailActitity_ViewBinding(final SeleOrderDetailActitity target, View source) {
    this.target = target;

    // Reused for each clickable widget: it is looked up once, cast into the field, and kept for
    // listener removal.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing or has the wrong
    // type, and puts the quoted description into the message. A layout change therefore fails here
    // rather than later as a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_detail = Utils.findRequiredViewAsType(source, R.id.rly_detail, "field 'rly_detail'", RecyclerView.class);
    target.tv_receivername = Utils.findRequiredViewAsType(source, R.id.tv_receivername, "field 'tv_receivername'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ly_remittance = Utils.findRequiredViewAsType(source, R.id.ly_remittance, "field 'ly_remittance'", LinearLayout.class);
    target.tv_serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tv_serialNumber'", TextView.class);
    target.tv_paydate = Utils.findRequiredViewAsType(source, R.id.tv_paydate, "field 'tv_paydate'", TextView.class);
    // The view is kept in a field so unbind can remove its listener. DebouncingOnClickListener
    // drops a click that follows another too closely, so a fast double tap runs viewOnclick once.
    view = Utils.findRequiredView(source, R.id.iv_payimg, "field 'iv_payimg' and method 'viewOnclick'");
    target.iv_payimg = Utils.castView(view, R.id.iv_payimg, "field 'iv_payimg'", ImageView.class);
    payImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_expresscode = Utils.findRequiredViewAsType(source, R.id.et_expresscode, "field 'et_expresscode'", EditText.class);
    target.et_express = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'et_express'", EditText.class);
    // The widget is cast as a TextView, so the layout may use a TextView or any subclass, such as
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_senddate, "field 'et_senddate' and method 'viewOnclick'");
    target.et_senddate = Utils.castView(view, R.id.et_senddate, "field 'et_senddate'", TextView.class);
    sendDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_estimatedDate, "field 'et_estimatedDate' and method 'viewOnclick'");
    target.et_estimatedDate = Utils.castView(view, R.id.et_estimatedDate, "field 'et_estimatedDate'", TextView.class);
    estimatedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'viewOnclick'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'viewOnclick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.ly_input = Utils.findRequiredViewAsType(source, R.id.ly_input, "field 'ly_input'", LinearLayout.class);
    target.tv_overdate = Utils.findRequiredViewAsType(source, R.id.tv_overdate, "field 'tv_overdate'", TextView.class);
    target.ly_overdate = Utils.findRequiredViewAsType(source, R.id.ly_overdate, "field 'ly_overdate'", LinearLayout.class);
    // The back button gets only a click listener and no activity field, so its description names
    // just the method.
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
    // The target is read into a local variable and the field is nulled before any clearing, so a
    // repeated call throws before it touches anything.
    SeleOrderDetailActitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not use them.
    target.tv_title = null;
    target.rly_detail = null;
    target.tv_receivername = null;
    target.tv_phone = null;
    target.tv_tag = null;
    target.tv_address = null;
    target.tv_paytype = null;
    target.tv_time = null;
    target.tv_delivery = null;
    target.tv_remark = null;
    target.ly_remittance = null;
    target.tv_serialNumber = null;
    target.tv_paydate = null;
    target.iv_payimg = null;
    target.et_expresscode = null;
    target.et_express = null;
    target.et_senddate = null;
    target.et_estimatedDate = null;
    target.tv_modify = null;
    target.tv_commit = null;
    target.ly_input = null;
    target.tv_overdate = null;
    target.ly_overdate = null;

    // Removing the listeners stops a late tap from calling viewOnclick on an activity whose fields
    // are already cleared.
    payImgView.setOnClickListener(null);
    payImgView = null;
    sendDateView.setOnClickListener(null);
    sendDateView = null;
    estimatedDateView.setOnClickListener(null);
    estimatedDateView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
