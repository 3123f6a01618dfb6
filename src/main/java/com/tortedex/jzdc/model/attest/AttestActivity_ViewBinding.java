/*
 * Connects AttestActivity's annotated fields and its viewOnclick handler to views in the inflated
 * layout, using ButterKnife. The constructor looks up each required view and casts it to its
 * field's type. For clickable ids it also installs a debouncing listener that calls viewOnclick,
 * and keeps that view in a private field. unbind reverses all of this: it clears the activity's
 * fields and detaches each stored listener, and it can run only once.
 */
package com.tortedex.jzdc.model.attest;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class AttestActivity_ViewBinding implements Unbinder {
  private AttestActivity target;

  private View viewEtProperty;
  private View viewTvCommit;
  private View viewTvRightBtn;
  private View viewTvRegisterDate;
  private View viewIvTitleBack;

  public AttestActivity_ViewBinding(AttestActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AttestActivity_ViewBinding(final AttestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the quoted description names
    // the field in the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_attest = Utils.findRequiredViewAsType(source, R.id.rly_attest, "field 'rly_attest'", RecyclerView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_representative = Utils.findRequiredViewAsType(source, R.id.et_representative, "field 'et_representative'", EditText.class);
    // For ids that are both a field and a click target, the view is found once, cast for the
    // field, and kept in viewEtProperty so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.et_property, "field 'et_property' and method 'viewOnclick'");
    target.et_property = Utils.castView(view, R.id.et_property, "field 'et_property'", TextView.class);
    viewEtProperty = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_capital = Utils.findRequiredViewAsType(source, R.id.et_capital, "field 'et_capital'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'viewOnclick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.ly_root = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'ly_root'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'viewOnclick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    viewTvRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerDate, "field 'tv_registerDate' and method 'viewOnclick'");
    target.tv_registerDate = Utils.castView(view, R.id.tv_registerDate, "field 'tv_registerDate'", TextView.class);
    viewTvRegisterDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The back icon has no field on the activity, only a click binding, so it is looked up without
    // a cast and kept only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttestActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rly_attest = null;
    target.et_company = null;
    target.et_representative = null;
    target.et_property = null;
    target.et_capital = null;
    target.et_address = null;
    target.tv_success = null;
    target.tv_commit = null;
    target.ly_root = null;
    target.scrollview = null;
    target.tv_right_btn = null;
    target.tv_registerDate = null;

    // Removing the listeners means the views no longer hold the anonymous listener objects, which
    // reach the activity through target.
    viewEtProperty.setOnClickListener(null);
    viewEtProperty = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvRightBtn.setOnClickListener(null);
    viewTvRightBtn = null;
    viewTvRegisterDate.setOnClickListener(null);
    viewTvRegisterDate = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
