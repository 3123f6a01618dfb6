/*
 * Binds LoginActivity's annotated fields to views in its layout, connects its click targets to
 * viewOnclick, and undoes both in unbind. The constructor looks up each required view by id,
 * assigns the typed fields, and keeps every clickable view so that unbind can later remove its
 * listener. unbind can run only once per binding; afterwards the activity's view fields are null
 * and its clicks no longer reach it.
 */
package com.tortedex.jzdc.model.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View closeView;

  private View registerView;

  private View forgetpassView;

  private View nopassView;

  private View codeView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one: a missing id or a view of the wrong type fails here instead
    // of leaving a null field.
    target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", TextView.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", TextView.class);
    target.code_lly = Utils.findRequiredViewAsType(source, R.id.code_lly, "field 'code_lly'", LinearLayout.class);
    // line_code is declared as a plain View, so it needs no cast.
    target.line_code = Utils.findRequiredView(source, R.id.line_code, "field 'line_code'");
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // code_iv is both a field and a click target, so its view is found once, cast for the field,
    // and kept as codeView for unbind.
    view = Utils.findRequiredView(source, R.id.code_iv, "field 'code_iv' and method 'viewOnclick'");
    target.code_iv = Utils.castView(view, R.id.code_iv, "field 'code_iv'", ImageView.class);
    codeView = view;
    // Every listener forwards to the same viewOnclick, which switches on the view's id. The
    // DebouncingOnClickListener base decides whether doClick runs, and it can swallow rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'viewOnclick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewOnclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'viewOnclick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpass_tv, "method 'viewOnclick'");
    forgetpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nopass_tv, "method 'viewOnclick'");
    nopassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind finds null and throws
    // instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbind.
    target.username_et = null;
    target.password_et = null;
    target.code_lly = null;
    target.line_code = null;
    target.code_et = null;
    target.code_iv = null;

    // Removing each listener also drops the anonymous class's reference to the activity through
    // target.
    loginView.setOnClickListener(null);
    loginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetpassView.setOnClickListener(null);
    forgetpassView = null;
    nopassView.setOnClickListener(null);
    nopassView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
