/*
 * Wires MerchantActivity's fields to views found in its layout and routes five clickable views to
 * its viewOnclick, then undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as the search root, and the two-argument one does the binding. Each click
 * view is kept in its own field so that unbind can detach its listener later.
 */
package com.tortedex.jzdc.model.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.widget.ObservableScrollView;

/**
 * Binds fourteen fields and five click targets of MerchantActivity. A view missing from the layout
 * makes construction throw.
 */
public class MerchantActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a second call.
   */
  private MerchantActivity target;

  /**
   * Kept only so that unbind can clear their listeners.
   */
  private View ivMerchantView;
  private View titleIvMerchantView;
  private View tvInputView;
  private View titleTvInputView;
  private View tvBusinessLicenceView;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // The decor view is the window's root, so every view in the activity's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup checks both the id and the view class, and a wrong type throws just as a
    // missing id does.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.rly_merchat = Utils.findRequiredViewAsType(source, R.id.rly_merchat, "field 'rly_merchat'", RecyclerView.class);
    target.tv_registerDate = Utils.findRequiredViewAsType(source, R.id.tv_registerDate, "field 'tv_registerDate'", TextView.class);
    target.tv_regCapital = Utils.findRequiredViewAsType(source, R.id.tv_regCapital, "field 'tv_regCapital'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.iv_companyicon = Utils.findRequiredViewAsType(source, R.id.iv_companyicon, "field 'iv_companyicon'", ImageView.class);
    target.tv_sellCount = Utils.findRequiredViewAsType(source, R.id.tv_sellCount, "field 'tv_sellCount'", TextView.class);
    target.tv_productTotal = Utils.findRequiredViewAsType(source, R.id.tv_productTotal, "field 'tv_productTotal'", TextView.class);
    // rly_head is only used for its layout and height, so it is bound as a plain View without a
    // type check.
    target.rly_head = Utils.findRequiredView(source, R.id.rly_head, "field 'rly_head'");
    target.lly_title = Utils.findRequiredViewAsType(source, R.id.lly_title, "field 'lly_title'", LinearLayout.class);
    target.lly_grade = Utils.findRequiredViewAsType(source, R.id.lly_grade, "field 'lly_grade'", LinearLayout.class);
    target.tv_shoptitle = Utils.findRequiredViewAsType(source, R.id.tv_shoptitle, "field 'tv_shoptitle'", TextView.class);
    // All five click targets forward to viewOnclick, which switches on the view id. Clicks are
    // debounced, so rapid repeat taps arrive only once.
    view = Utils.findRequiredView(source, R.id.iv_merchant, "method 'viewOnclick'");
    ivMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_merchant, "method 'viewOnclick'");
    titleIvMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The two search entries bind the same handler, and viewOnclick treats them alike.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'viewOnclick'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_input, "method 'viewOnclick'");
    titleTvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The licence view is the only click here whose handling depends on loaded data, and the
    // presenter ignores it until the merchant has arrived.
    view = Utils.findRequiredView(source, R.id.tv_businessLicence, "method 'viewOnclick'");
    tvBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // A second unbind throws here rather than clearing again, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means that code touching them after unbind sees null
    // rather than stale views.
    target.scrollview = null;
    target.rly_merchat = null;
    target.tv_registerDate = null;
    target.tv_regCapital = null;
    target.tv_address = null;
    target.tv_description = null;
    target.tv_companyName = null;
    target.iv_companyicon = null;
    target.tv_sellCount = null;
    target.tv_productTotal = null;
    target.rly_head = null;
    target.lly_title = null;
    target.lly_grade = null;
    target.tv_shoptitle = null;

    // Listeners are removed before the view references are dropped, since each removed listener
    // held the activity through the captured target.
    ivMerchantView.setOnClickListener(null);
    ivMerchantView = null;
    titleIvMerchantView.setOnClickListener(null);
    titleIvMerchantView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    titleTvInputView.setOnClickListener(null);
    titleTvInputView = null;
    tvBusinessLicenceView.setOnClickListener(null);
    tvBusinessLicenceView = null;
  }
}
