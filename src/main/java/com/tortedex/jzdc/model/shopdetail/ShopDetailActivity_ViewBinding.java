/*
 * Binds ShopDetailActivity's view fields to the views found under a source view, and sends clicks
 * from fifteen of those views to the activity's single viewOnclick method. The constructor looks
 * up each id, casts the result to the field's type and, for each clickable view, installs a
 * debouncing listener and keeps that view in a private field. unbind later uses those private
 * fields to detach the listeners and nulls the activity's fields. The layout must already be
 * inflated when the constructor runs, because Utils.findRequiredView fails when an id is absent,
 * and unbind may run only once per binding.
 */
package com.tortedex.jzdc.model.shopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.widget.X5WebView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind treats null here
   * as a sign that the bindings were already cleared.
   */
  private ShopDetailActivity target;

  /**
   * This and the fourteen View fields below each hold one clickable view (this one is
   * tv_supplier). They exist only so that unbind can remove the listener, and they are assigned in
   * the constructor in the order they are declared.
   */
  private View view7f080328;

  private View view7f0802c2;

  private View view7f080325;

  private View view7f080186;

  private View view7f08011e;

  private View view7f080133;

  private View view7f080331;

  private View view7f08016b;

  private View view7f0802ae;

  private View view7f080127;

  private View view7f080128;

  private View view7f080121;

  private View view7f080332;

  private View view7f08019c;

  private View view7f08021f;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Scratch variable that is reused for each view that needs both a field cast and a click
    // listener.
    View view;
    target.detail_vp = Utils.findRequiredViewAsType(source, R.id.detail_vp, "field 'detail_vp'", ViewPager.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener. The description string names both the field
    // and the method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tv_supplier' and method 'viewOnclick'");
    target.tv_supplier = Utils.castView(view, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    view7f080328 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap runs viewOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same viewOnclick, so that method has to
        // tell the views apart by the View it receives, for example by its id.
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'viewOnclick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_standar, "field 'tv_standar' and method 'viewOnclick'");
    target.tv_standar = Utils.castView(view, R.id.tv_standar, "field 'tv_standar'", TextView.class);
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    target.ly_standar = Utils.findRequiredViewAsType(source, R.id.ly_standar, "field 'ly_standar'", LinearLayout.class);
    // masking is stored as a plain View with no cast, so any view type under that id is accepted.
    view = Utils.findRequiredView(source, R.id.masking, "field 'masking' and method 'viewOnclick'");
    target.masking = view;
    view7f080186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.tv_skuCode = Utils.findRequiredViewAsType(source, R.id.tv_skuCode, "field 'tv_skuCode'", TextView.class);
    target.tv_specPrice = Utils.findRequiredViewAsType(source, R.id.tv_specPrice, "field 'tv_specPrice'", TextView.class);
    target.ll_standar = Utils.findRequiredViewAsType(source, R.id.ll_standar, "field 'll_standar'", LinearLayout.class);
    target.iv_standar = Utils.findRequiredViewAsType(source, R.id.iv_standar, "field 'iv_standar'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_materialCode = Utils.findRequiredViewAsType(source, R.id.tv_materialCode, "field 'tv_materialCode'", TextView.class);
    target.tv_materialSpec = Utils.findRequiredViewAsType(source, R.id.tv_materialSpec, "field 'tv_materialSpec'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // From here on, the views are bound only for clicks and have no activity field. The private
    // viewXXX field is the binding's only reference to each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewOnclick'");
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'viewOnclick'");
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_detail, "method 'viewOnclick'");
    view7f080331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_buycar, "method 'viewOnclick'");
    view7f08016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'viewOnclick'");
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'viewOnclick'");
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'viewOnclick'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'viewOnclick'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_pic, "method 'viewOnclick'");
    view7f080332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_group, "method 'viewOnclick'");
    view7f08019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_company, "method 'viewOnclick'");
    view7f08021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  /**
   * Undoes the constructor. It must not be called twice.
   */
  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work so that the guard above trips on any later call.
    this.target = null;

    // After this point the activity's view fields read as null, so activity code must not touch
    // them once unbind has run.
    target.detail_vp = null;
    target.webView = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_supplier = null;
    target.tv_collect = null;
    target.scrollview = null;
    target.ll_bottom = null;
    target.tv_count = null;
    target.tv_standar = null;
    target.tv_goods = null;
    target.ly_standar = null;
    target.masking = null;
    target.tv_skuCode = null;
    target.tv_specPrice = null;
    target.ll_standar = null;
    target.iv_standar = null;
    target.iv_icon = null;
    target.tv_materialCode = null;
    target.tv_materialSpec = null;
    target.tv_unit = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f080331.setOnClickListener(null);
    view7f080331 = null;
    view7f08016b.setOnClickListener(null);
    view7f08016b = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080332.setOnClickListener(null);
    view7f080332 = null;
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
    view7f08021f.setOnClickListener(null);
    view7f08021f = null;
  }
}
