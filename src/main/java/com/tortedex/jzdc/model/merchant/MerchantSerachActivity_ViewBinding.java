/*
 * Wires an activity's search screen views into its fields and routes taps on the search button and
 * the clear icon to the activity's viewOnclick, wrapped in ButterKnife's debouncing listener. The
 * constructor does all lookups at once and fails on any missing required id. unbind reverses every
 * assignment and detaches both listeners, so it must run after the constructor and only once.
 */
package com.tortedex.jzdc.model.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class MerchantSerachActivity_ViewBinding implements Unbinder {
  private MerchantSerachActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvSerachView;

  private View clearIvView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must exist
   * somewhere in the activity's current layout.
   */
  public MerchantSerachActivity_ViewBinding(MerchantSerachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSerachActivity_ViewBinding(final MerchantSerachActivity target, View source) {
    this.target = target;

    View view;
    target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
    target.et_serach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'et_serach'", EditText.class);
    target.rly_serach = Utils.findRequiredViewAsType(source, R.id.rly_serach, "field 'rly_serach'", RecyclerView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_nodata_title = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tv_nodata_title'", TextView.class);
    // The error text names the method, not a field, because this view is never stored on the
    // activity; both clickable views call the same handler, which must branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'viewOnclick'");
    tvSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'viewOnclick'");
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSerachActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlty_nodata = null;
    target.et_serach = null;
    target.rly_serach = null;
    target.tv_buy = null;
    target.tv_nodata = null;
    target.tv_nodata_title = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    tvSerachView.setOnClickListener(null);
    tvSerachView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
  }
}
