/*
 * Connects AddAddressActivity's view fields and its viewOnclick handler to a layout. The
 * constructor looks up each view by id, stores it in the activity's field and attaches click
 * listeners that all forward to viewOnclick. Every view that receives clicks is also kept in this
 * object's own fields, so unbind can detach its listener later. unbind clears the fields and
 * listeners in a single pass and throws if called again.
 */
package com.tortedex.jzdc.model.addaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvAddtagView;

  private View tvAreaView;

  private View tvModifyView;

  private View ivTitleBackView;

  private View tvSaveView;

  private View tvConfirmtabView;

  private View ivAreaView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method from the description
    // string when the id is missing or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.ly_addtag = Utils.findRequiredViewAsType(source, R.id.ly_addtag, "field 'ly_addtag'", LinearLayout.class);
    // tv_addtag is both a field and a click target, so it is found once, cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_addtag, "field 'tv_addtag' and method 'viewOnclick'");
    target.tv_addtag = Utils.castView(view, R.id.tv_addtag, "field 'tv_addtag'", TextView.class);
    tvAddtagView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap reaches viewOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_tab = Utils.findRequiredViewAsType(source, R.id.et_tab, "field 'et_tab'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'viewOnclick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_receivername = Utils.findRequiredViewAsType(source, R.id.et_receivername, "field 'et_receivername'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'viewOnclick'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back, save, confirm and area icon views have no field in the activity; they are looked
    // up only to attach the handler.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'viewOnclick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmtab, "method 'viewOnclick'");
    tvConfirmtabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area, "method 'viewOnclick'");
    ivAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws here, before anything is touched. The target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.flowlayout = null;
    target.ly_addtag = null;
    target.tv_addtag = null;
    target.et_tab = null;
    target.tv_area = null;
    target.et_receivername = null;
    target.et_phone = null;
    target.et_detail_address = null;
    target.tv_modify = null;

    // Removing the listeners stops the views from holding handlers that reference the activity.
    tvAddtagView.setOnClickListener(null);
    tvAddtagView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvConfirmtabView.setOnClickListener(null);
    tvConfirmtabView = null;
    ivAreaView.setOnClickListener(null);
    ivAreaView = null;
  }
}
