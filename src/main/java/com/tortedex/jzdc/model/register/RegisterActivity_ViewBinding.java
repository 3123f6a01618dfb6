/*
 * Connects RegisterActivity to its layout. The constructor looks up the four annotated fields and
 * the seven clickable views by id inside the given root, and gives each clickable view a
 * ButterKnife debouncing listener that calls viewOnclick with the clicked view. unbind undoes this
 * once, clearing the fields and listeners; a second call throws.
 */
package com.tortedex.jzdc.model.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which is how unbind detects a repeated call.
   */
  private RegisterActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131230858;

  private View view2131231079;

  private View view2131230856;

  private View view2131231165;

  private View view2131231412;

  private View view2131231509;

  private View view2131231203;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with the given description when the id is absent or the
    // view has another type.
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'agreement_tv'", CheckBox.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // code_iv is both a field and a click target, so it is found once, cast, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.code_iv, "field 'code_iv' and method 'viewOnclick'");
    target.code_iv = Utils.castView(view, R.id.code_iv, "field 'code_iv'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener holds target, which is why unbind removes it.
        target.viewOnclick(clicked);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // login_tv and the views after it are click targets only, with no field.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'viewOnclick'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewOnclick'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'viewOnclick'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'viewOnclick'");
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secrecy, "method 'viewOnclick'");
    view2131231509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'viewOnclick'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no views after unbind.
    target.agreement_tv = null;
    target.phone_et = null;
    target.code_iv = null;
    target.code_et = null;

    // Detaching each listener drops its reference to the activity.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231509.setOnClickListener(null);
    view2131231509 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
