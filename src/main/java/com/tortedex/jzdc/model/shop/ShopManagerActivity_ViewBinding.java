/*
 * Connects ShopManagerActivity's view fields and click handler to views in its layout using Butter
 * Knife. The constructor finds each required view by id under a root view, fills the activity's
 * four view fields, and routes clicks on the back, search and clear views to viewOnclick. unbind
 * undoes all of it and may be called only once.
 */
package com.tortedex.jzdc.model.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null here and throws.
   */
  private ShopManagerActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View serachTvView;

  private View clearIvView;

  /**
   * Uses the window's decor view as the root, so each id is looked up across the whole window.
   */
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes Butter Knife throw, and the quoted text names
    // the field in the message.
    target.rly_shop = Utils.findRequiredViewAsType(source, R.id.rly_shop, "field 'rly_shop'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_shop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'et_shop'", EditText.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewOnclick'");
    ivBackView = view;
    // The debouncing listener drops a click that follows too quickly after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serach_tv, "method 'viewOnclick'");
    serachTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'viewOnclick'");
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_shop = null;
    target.refreshLayout = null;
    target.et_shop = null;
    target.tv_empty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    serachTvView.setOnClickListener(null);
    serachTvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
  }
}
