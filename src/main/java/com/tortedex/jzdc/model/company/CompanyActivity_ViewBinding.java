/*
 * Wires a CompanyActivity to its layout by assigning the title text, tab layout and pager fields
 * from required views under a root view. It routes the back arrow's clicks to viewOnclick. The
 * back arrow view is kept only so that unbind can remove its listener after clearing the
 * activity's fields.
 */
package com.tortedex.jzdc.model.company;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortedex.jzdc.R;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  private View titleBackView;

  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp_company = Utils.findRequiredViewAsType(source, R.id.vp_company, "field 'vp_company'", ViewPager.class);
    // The back arrow is looked up only for its click handler and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tablayout = null;
    target.vp_company = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
