/*
 * Binds DepartDetailActivity's view fields and click handler to views found under a source view,
 * and releases them again in unbind. Each required lookup fails with an exception that includes
 * the description string when the id is missing from the layout. The add, rename and back views
 * all send clicks to the single viewOnclick method, which switches on the view id. The click
 * listeners are debouncing ones, so rapid repeat taps are dropped.
 */
package com.tortedex.jzdc.model.departdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class DepartDetailActivity_ViewBinding implements Unbinder {
  private  DepartDetailActivity target;

  private  View tvAddView;
  private  View tvRightBtnView;
  private  View ivTitleBackView;


  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set
   * when this runs.
   */
  public DepartDetailActivity_ViewBinding(DepartDetailActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  public DepartDetailActivity_ViewBinding(final DepartDetailActivity target, View source) {
    this.target = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_detail = Utils.findRequiredViewAsType(source, R.id.rly_detail, "field 'rly_detail'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'viewOnclick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    // Kept so unbind can detach the listener; tv_add serves both as a field and as a click source.
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnclick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // The back view has no field, only the click handler, so the only reference to it is
    // ivTitleBackView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the fields and listeners drops
   * the references from the views back to the activity.
   */
  @Override
  public void unbind() {
    DepartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_title = null;
    target.rly_detail = null;
    target.tv_count = null;
    target.tv_add = null;
    target.tv_right_btn = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
