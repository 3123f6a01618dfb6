/*
 * Attaches the fragment's view fields and click handler to an inflated view tree. The constructor
 * looks up each id in source, checks its type and stores it in the matching fragment field. It
 * then puts a debouncing listener on seven views, each forwarding to viewOnclick. unbind reverses
 * this: it clears the fragment fields, detaches the listeners and drops its own references.
 * Construct it only after the layout exists, and call unbind at most once per instance.
 */
package com.tortedex.jzdc.model.seller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class PersonalSellerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private PersonalSellerFragment target;

  /**
   * This field and the six after it keep the click views so unbind can detach their listeners,
   * since the fragment has no field for them.
   */
  private View settingView;

  private View allOrderView;

  private View sendView;

  private View afterSaleView;

  private View financeView;

  private View buyerView;

  private View addUpView;

  public PersonalSellerFragment_ViewBinding(final PersonalSellerFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn; each result is copied to its own field before the next
    // lookup overwrites it.
    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class. The quoted description is used in that error message, so a layout
    // mismatch fails here and not later as a null field.
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.ly_has_approve = Utils.findRequiredViewAsType(source, R.id.ly_has_approve, "field 'ly_has_approve'", LinearLayout.class);
    target.ry_no_approve = Utils.findRequiredViewAsType(source, R.id.ry_no_approve, "field 'ry_no_approve'", RelativeLayout.class);
    target.ly_seller = Utils.findRequiredViewAsType(source, R.id.ly_seller, "field 'ly_seller'", LinearLayout.class);
    target.tv_clinch = Utils.findRequiredViewAsType(source, R.id.tv_clinch, "field 'tv_clinch'", TextView.class);
    target.tv_addUp = Utils.findRequiredViewAsType(source, R.id.tv_addUp, "field 'tv_addUp'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    target.iv_companyicon = Utils.findRequiredViewAsType(source, R.id.iv_companyicon, "field 'iv_companyicon'", ImageView.class);
    target.ry_top = Utils.findRequiredViewAsType(source, R.id.ry_top, "field 'ry_top'", RelativeLayout.class);
    target.lly_grade = Utils.findRequiredViewAsType(source, R.id.lly_grade, "field 'lly_grade'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    // These views need only a click listener, so findRequiredView checks presence without a type
    // check.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'viewOnclick'");
    settingView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its reset has
    // run on the main thread, so a rapid double tap reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder, "method 'viewOnclick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_send, "method 'viewOnclick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_aftersele, "method 'viewOnclick'");
    afterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_jr, "method 'viewOnclick'");
    financeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer, "method 'viewOnclick'");
    buyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_addup, "method 'viewOnclick'");
    addUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalSellerFragment target = this.target;
    // A second unbind fails fast here. Without the check, the nulling below would run on views and
    // listeners that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a failure further down still leaves the instance marked as unbound.
    this.target = null;

    // Nulling the fragment fields lets the view tree be released while the fragment object lives
    // on.
    target.tv_companyName = null;
    target.ly_has_approve = null;
    target.ry_no_approve = null;
    target.ly_seller = null;
    target.tv_clinch = null;
    target.tv_addUp = null;
    target.tv_service = null;
    target.tv_pending = null;
    target.iv_companyicon = null;
    target.ry_top = null;
    target.lly_grade = null;
    target.tv_total = null;
    target.tv_visit = null;

    // Detaching each listener breaks the link from the views back to the fragment through the
    // anonymous listener.
    settingView.setOnClickListener(null);
    settingView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    afterSaleView.setOnClickListener(null);
    afterSaleView = null;
    financeView.setOnClickListener(null);
    financeView = null;
    buyerView.setOnClickListener(null);
    buyerView = null;
    addUpView.setOnClickListener(null);
    addUpView = null;
  }
}
