/*
 * Builds the link between OrderDetailActitity's layout and its fields. The one-argument
 * constructor takes the activity window's decor view as the root. The two-argument constructor
 * assigns every field in declaration order and attaches the two click listeners as it reaches
 * their views. Any missing or wrongly typed view makes construction throw at once, and unbind
 * reverses every assignment.
 */
package com.tortedex.jzdc.model.orderdetial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

/**
 * Looks up every bound view of OrderDetailActitity. Clicks on the payment image and the back
 * button go to viewOnclick, and unbind clears all of it.
 */
public class OrderDetailActitity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private OrderDetailActitity target;

  /**
   * Kept only so unbind can detach the payment image's click listener.
   */
  private View view2131231022;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view2131231031;

  public OrderDetailActitity_ViewBinding(OrderDetailActitity target) {
    // Binds against the whole window, so every id below must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActitity_ViewBinding(final OrderDetailActitity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, and the quoted text names the field
    // in that message.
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
    target.ly_wuliu = Utils.findRequiredViewAsType(source, R.id.ly_wuliu, "field 'ly_wuliu'", LinearLayout.class);
    target.tv_nullwuliu = Utils.findRequiredViewAsType(source, R.id.tv_nullwuliu, "field 'tv_nullwuliu'", TextView.class);
    target.tv_serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tv_serialNumber'", TextView.class);
    target.tv_paydate = Utils.findRequiredViewAsType(source, R.id.tv_paydate, "field 'tv_paydate'", TextView.class);
    // The payment image is both a field and a click target, so it is looked up once and the same
    // view is cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_payimg, "field 'iv_payimg' and method 'viewOnclick'");
    target.iv_payimg = Utils.castView(view, R.id.iv_payimg, "field 'iv_payimg'", ImageView.class);
    view2131231022 = view;
    // Debouncing drops repeat taps that land before the next frame, so one quick double tap
    // reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    // The remaining fields continue after the listener is attached. A missing view here throws
    // with the image's listener already set.
    target.tv_expresscode = Utils.findRequiredViewAsType(source, R.id.tv_expresscode, "field 'tv_expresscode'", TextView.class);
    target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
    target.tv_senddate = Utils.findRequiredViewAsType(source, R.id.tv_senddate, "field 'tv_senddate'", TextView.class);
    target.tv_estimatedDate = Utils.findRequiredViewAsType(source, R.id.tv_estimatedDate, "field 'tv_estimatedDate'", TextView.class);
    target.tv_overdate = Utils.findRequiredViewAsType(source, R.id.tv_overdate, "field 'tv_overdate'", TextView.class);
    target.ly_overdate = Utils.findRequiredViewAsType(source, R.id.ly_overdate, "field 'ly_overdate'", LinearLayout.class);
    // The back button has a click handler but no field, so there is no cast.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActitity target = this.target;
    // A second unbind call fails here instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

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
    target.ly_wuliu = null;
    target.tv_nullwuliu = null;
    target.tv_serialNumber = null;
    target.tv_paydate = null;
    target.iv_payimg = null;
    target.tv_expresscode = null;
    target.tv_express = null;
    target.tv_senddate = null;
    target.tv_estimatedDate = null;
    target.tv_overdate = null;
    target.ly_overdate = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
