/*
 * Butter Knife-style binding for the phone-entry screen. The constructor resolves the title, phone
 * field, spinner container and spinner from the source tree and throws if any is missing. It
 * routes clicks on next and back to viewOnclick through debounced listeners. unbind clears those
 * fields, detaches both listeners and nulls its own target, so a second call throws.
 */
package com.tortedex.jzdc.model.addmembertel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

import org.angmarch.views.NiceSpinner;

public class AddMemberTelActivity_ViewBinding implements Unbinder {
    private AddMemberTelActivity target;

    private View view2131231472;
    private View view2131231031;

    public AddMemberTelActivity_ViewBinding(AddMemberTelActivity target){
        // The decor view is the search root, so the ids are looked up across the activity's whole
        // window.
        this(target,target.getWindow().getDecorView());
    }

    public AddMemberTelActivity_ViewBinding(final AddMemberTelActivity target, View source){
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.lly_spinner = Utils.findRequiredViewAsType(source, R.id.lly_spinner, "field 'lly_spinner'", LinearLayout.class);
        // The spinner is bound on both paths, including the one where its container is hidden, so
        // the layout must always contain it.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);


        // Only the click listener is needed, so a plain View is enough. The description string
        // shows up in the failure message.
        view2131231472 = Utils.findRequiredView(source,R.id.tv_next,"method 'viewOnclick'");
        view2131231472.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        view2131231031 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
        view2131231031.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberTelActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tv_title = null;
        target.et_phone = null;
        target.lly_spinner = null;
        target.spinner = null;

        // Detaching the listeners releases their hold on the activity.
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
    }
}
