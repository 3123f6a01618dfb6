/*
 * Connects ConfirmPassActivity's two password fields to the layout and routes clicks on login_tv
 * and close_iv to viewOnclick through DebouncingOnClickListener, which drops rapid repeat clicks.
 * The clicked views are kept so unbind can detach their listeners and clear every reference in
 * reverse.
 */
package com.tortedex.jzdc.model.confirmpass;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ConfirmPassActivity_ViewBinding implements Unbinder {
    private ConfirmPassActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View view7f080167;
    private View view7f080088;

    public ConfirmPassActivity_ViewBinding(ConfirmPassActivity target) {
        // Binds against the window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmPassActivity_ViewBinding(final ConfirmPassActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the id or the view has the wrong type.
        target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
        target.confirmpass_et = Utils.findRequiredViewAsType(source, R.id.confirmpass_et, "field 'confirmpass_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "method 'viewOnclick'");
        view7f080167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewOnclick'");
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPassActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so the binding no longer refers to the activity.
        this.target = null;

        target.pass_et = null;
        target.confirmpass_et = null;

        view7f080167.setOnClickListener(null);
        view7f080167 = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
    }
}
