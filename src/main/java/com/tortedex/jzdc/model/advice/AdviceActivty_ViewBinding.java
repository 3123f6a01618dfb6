/*
 * Connects AdviceActivty's annotated fields and click handler to real views: the constructor finds
 * each view in the source tree, writes it into the activity's fields, and gives three views
 * debouncing listeners that all forward to viewOnClick. The one-argument constructor uses the
 * window's decor view as the root, so it only works after the activity's layout has been set.
 * Lookups are required, so a view missing from the layout makes construction fail rather than
 * leave a null field. unbind undoes this work and can run once per binding.
 */
package com.tortedex.jzdc.model.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class AdviceActivty_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null here marks the binding as already cleared.
     */
    private AdviceActivty target;

    /**
     * The three views that got click listeners, kept only so unbind can detach them.
     */
    private View view2131231031;
    private View view2131231512;
    private View view2131231419;

    public AdviceActivty_ViewBinding(AdviceActivty target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdviceActivty_ViewBinding(final AdviceActivty target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        // tv_buy is both a bound field and a click target, so it is found once as a plain View,
        // stored, then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'viewOnClick'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        view2131231419 = view;
        // The debouncing listener filters rapid repeat taps before forwarding, which keeps one
        // double tap from calling viewOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
        target.tv_nodata_title = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tv_nodata_title'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.et_contactnum = Utils.findRequiredViewAsType(source, R.id.et_contactnum, "field 'et_contactnum'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        // iv_title_back and tv_send are click targets only, so no activity field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnClick'");
        view2131231031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'viewOnClick'");
        view2131231512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewOnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AdviceActivty target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree.
        target.tv_title = null;
        target.scrollView = null;
        target.rlty_nodata = null;
        target.tv_nodata = null;
        target.tv_buy = null;
        target.tv_nodata_title = null;
        target.et_content = null;
        target.et_contact = null;
        target.et_contactnum = null;
        target.tv_count = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        view2131231419.setOnClickListener(null);
        view2131231419 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
    }
}
