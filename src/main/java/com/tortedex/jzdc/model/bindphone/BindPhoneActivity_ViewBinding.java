/*
 * Connects BindPhoneActivity's six annotated fields and its click handler to the layout's views,
 * and releases them on unbind. The get-code and captcha-image views get both a field and a
 * listener, while back and commit get only a listener. Every listener is a debouncing one that
 * forwards the clicked view to viewOnclick. The four listener views are held in fields so that
 * unbind can detach them.
 */
package com.tortedex.jzdc.model.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvGetcodeView;

  private View ivGetimgcodeView;

  private View ivTitleBackView;

  private View tvCommitView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Looks up views from the window's decor view, so the content view has to be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has a different type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One lookup serves both the tv_getcode field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'viewOnclick'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_getimgcode, "field 'iv_getimgcode' and method 'viewOnclick'");
    target.iv_getimgcode = Utils.castView(view, R.id.iv_getimgcode, "field 'iv_getimgcode'", ImageView.class);
    ivGetimgcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // et_imgcode only gets a field, so no view reference is kept for unbind.
    target.et_imgcode = Utils.findRequiredViewAsType(source, R.id.et_imgcode, "field 'et_imgcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // tv_commit is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewOnclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_title = null;
    target.et_code = null;
    target.tv_getcode = null;
    target.iv_getimgcode = null;
    target.et_imgcode = null;

    // The listener closures capture target, so clearing them releases the activity from the views.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    ivGetimgcodeView.setOnClickListener(null);
    ivGetimgcodeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
