/*
 * Connects PurchaseActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view and stores it in the matching activity field. It also gives six views a
 * debouncing click listener that calls viewOnclick with the clicked view. unbind later clears
 * those fields and listeners. A view that is both a field and a click target is looked up once and
 * then cast, so one lookup serves both roles.
 */
package com.tortedex.jzdc.model.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PurchaseActivity target;

  /**
   * Each of these fields keeps a click-target view so unbind can remove its listener, even for
   * views with no activity field.
   */
  private View view7f080311;

  private View view7f0802cf;

  private View view7f080075;

  private View view7f080137;

  private View view7f0802bb;

  private View view7f08031e;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_purchase = Utils.findRequiredViewAsType(source, R.id.rly_purchase, "field 'rly_purchase'", RecyclerView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnclick'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    view7f080311 = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, which damps rapid double taps on every bound button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_goods, "field 'tv_delete_goods' and method 'viewOnclick'");
    target.tv_delete_goods = Utils.castView(view, R.id.tv_delete_goods, "field 'tv_delete_goods'", TextView.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cb_selectAll' and method 'viewOnclick'");
    target.cb_selectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cb_selectAll'", TextView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.tv_totalprice_title = Utils.findRequiredViewAsType(source, R.id.tv_totalprice_title, "field 'tv_totalprice_title'", TextView.class);
    // Kept as a plain View because the activity only toggles its visibility.
    target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
    // This view and the next two are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'viewOnclick'");
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'viewOnclick'");
    view7f08031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rly_purchase = null;
    target.tv_totalprice = null;
    target.tv_right_btn = null;
    target.tv_delete_goods = null;
    target.cb_selectAll = null;
    target.tv_totalprice_title = null;
    target.rlty_nodata = null;

    // Removing the listeners drops their references to the activity, so it can be released.
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
  }
}
