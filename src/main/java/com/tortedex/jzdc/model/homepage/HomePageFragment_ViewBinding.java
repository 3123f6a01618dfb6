/*
 * Connects HomePageFragment's @BindView fields and its @OnClick method to views in a source
 * layout, and undoes this in unbind. The constructor must run before the fragment touches those
 * fields, and unbind may run only once. Both clicks go through ButterKnife's debouncing listener,
 * which drops a second click that arrives before the first has been handled.
 */
package com.tortedex.jzdc.model.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.widget.BottomScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View tvSerachView;

  private View tvMessageView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ly_top = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'ly_top'", LinearLayout.class);
    target.tv_msgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tv_msgnum'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", BottomScrollView.class);
    target.vp_banner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp_banner'", ViewPager.class);
    target.vp_menu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'vp_menu'", ViewPager.class);
    target.rly_shop = Utils.findRequiredViewAsType(source, R.id.rly_shop, "field 'rly_shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'viewOnclick'");
    // Kept so unbind can remove the listener from this view.
    tvSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'viewOnclick'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping destroyed views alive.
    target.ly_top = null;
    target.tv_msgnum = null;
    target.refresh = null;
    target.scrollview = null;
    target.vp_banner = null;
    target.vp_menu = null;
    target.rly_shop = null;

    tvSerachView.setOnClickListener(null);
    tvSerachView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}
