/*
 * Connects SerachActivity's annotated fields to views in its layout and routes clicks on six views
 * to its viewOnclick, which picks the action by view id. The one-argument constructor looks views
 * up under the activity's decor view; the two-argument one accepts any root. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time with a message that names the
 * field and method. The clickable views are kept in their own fields so unbind can detach their
 * listeners. unbind nulls the target and every bound field and may run only once.
 */
package com.tortedex.jzdc.model.serach;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SerachActivity_ViewBinding implements Unbinder {
  private SerachActivity target;

  /**
   * Views with click handlers are held here as well, so unbind can reach them after the target's
   * fields are nulled.
   */
  private View deleteIconView;

  private View serachEtView;

  private View changeLayoutView;

  private View serachTvView;

  private View priceTvView;

  private View clearIvView;

  public SerachActivity_ViewBinding(SerachActivity target) {
    // Searches the whole window, so every bound id must exist somewhere under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SerachActivity_ViewBinding(final SerachActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    // delete_icon both fills a field and gets a click handler, so it is fetched untyped first,
    // then cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'delete_icon' and method 'viewOnclick'");
    target.delete_icon = Utils.castView(view, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    deleteIconView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before the previous
    // one has been handled, then forwards the click to viewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.serach_et, "field 'serach_et' and method 'viewOnclick'");
    target.serach_et = Utils.castView(view, R.id.serach_et, "field 'serach_et'", EditText.class);
    serachEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.serach_rly = Utils.findRequiredViewAsType(source, R.id.serach_rly, "field 'serach_rly'", RecyclerView.class);
    target.history_lly = Utils.findRequiredViewAsType(source, R.id.history_lly, "field 'history_lly'", LinearLayout.class);
    target.price_lly = Utils.findRequiredViewAsType(source, R.id.price_lly, "field 'price_lly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_layout, "field 'change_layout' and method 'viewOnclick'");
    target.change_layout = Utils.castView(view, R.id.change_layout, "field 'change_layout'", ImageView.class);
    changeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    target.tv_serach_title = Utils.findRequiredViewAsType(source, R.id.tv_serach_title, "field 'tv_serach_title'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // rlty_nodata is declared as a plain View, so no cast is needed.
    target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_nodata_title = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tv_nodata_title'", TextView.class);
    // serach_tv, price_tv and clear_iv have no field in the activity; only a listener is attached,
    // and each view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.serach_tv, "method 'viewOnclick'");
    serachTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "method 'viewOnclick'");
    priceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'viewOnclick'");
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SerachActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.delete_icon = null;
    target.flowlayout = null;
    target.serach_et = null;
    target.serach_rly = null;
    target.history_lly = null;
    target.price_lly = null;
    target.change_layout = null;
    target.tv_serach_title = null;
    target.tv_nodata = null;
    target.rlty_nodata = null;
    target.tv_buy = null;
    target.tv_nodata_title = null;

    // Removing each listener drops the anonymous listener that holds a reference to the activity.
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    serachEtView.setOnClickListener(null);
    serachEtView = null;
    changeLayoutView.setOnClickListener(null);
    changeLayoutView = null;
    serachTvView.setOnClickListener(null);
    serachTvView = null;
    priceTvView.setOnClickListener(null);
    priceTvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
  }
}
