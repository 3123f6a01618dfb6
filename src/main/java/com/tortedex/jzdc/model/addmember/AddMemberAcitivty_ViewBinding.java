/*
 * Butter Knife-style binding for the add-member screen. The constructor looks up each annotated
 * field in the source view tree and throws if any id is absent. It then attaches debounced
 * listeners to the back and next views, and both call viewOnclick. unbind reverses this by
 * clearing the target's fields and both listeners. It may run only once, because a second call
 * finds target null and throws.
 */
package com.tortedex.jzdc.model.addmember;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

import org.angmarch.views.NiceSpinner;

public class AddMemberAcitivty_ViewBinding implements Unbinder {
    private AddMemberAcitivty target;

    /**
     * Keep the back and next views so unbind can later detach their click listeners.
     */
    private View view2131231031;
    private View view2131231472;

    public AddMemberAcitivty_ViewBinding(AddMemberAcitivty target){
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target,target.getWindow().getDecorView());
    }

    public AddMemberAcitivty_ViewBinding(final AddMemberAcitivty target, View source){
        this.target = target;

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.et_confirmpass = Utils.findRequiredViewAsType(source, R.id.et_confirmpass, "field 'et_confirmpass'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);


        // A plain View is enough here because it is used only for its click listener. The
        // description string appears in the error if the id is missing.
        view2131231031 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the first has been
        // handled, so a quick double tap on next leads to one call.
        view2131231031.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        view2131231472 = Utils.findRequiredView(source,R.id.tv_next,"method 'viewOnclick'");
        view2131231472.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberAcitivty target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Target is nulled first so that a repeat call hits the guard above.
        this.target = null;

        target.spinner = null;
        target.tv_title = null;
        target.et_name = null;
        target.et_pass = null;
        target.et_confirmpass = null;
        target.et_remark = null;

        // Removing the listeners releases the anonymous classes' reference to the activity.
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
    }
}
