/*
 * Connects ApproveActivity's title field and click handler to real views; the one-argument
 * constructor uses the decor view, so the layout must already be set. Every lookup is required and
 * fails on a missing view, and unbind clears both the field and the listeners.
 */
package com.tortedex.jzdc.model.approve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

/**
 * Binds the title and four click targets. All clicks go to viewOnclick.
 */
public class ApproveActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat unbind is detected.
     */
    private ApproveActivity target;

    /**
     * The clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131231031;
    private View view2131231435;
    private View view2131231492;
    private View view2131231406;

    public ApproveActivity_ViewBinding(ApproveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back arrow has no activity field, only a click handler, so it is looked up as a
        // plain View.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
        view2131231031 = view;
        // Debouncing drops rapid repeat taps before they reach viewOnclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_corporate, "method 'viewOnclick'");
        view2131231435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_principal, "method 'viewOnclick'");
        view2131231492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'viewOnclick'");
        view2131231406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApproveActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        // Removing the listeners stops each view from keeping the activity reachable.
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231435.setOnClickListener(null);
        view2131231435 = null;
        view2131231492.setOnClickListener(null);
        view2131231492 = null;
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
    }
}
