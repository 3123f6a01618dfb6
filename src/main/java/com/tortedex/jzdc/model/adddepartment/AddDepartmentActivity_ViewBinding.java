/*
 * Connects AddDepartmentActivity's bound fields to their views and sends clicks on the back and
 * add views to viewOnclick; unbind later clears the fields and detaches both click listeners.
 */
package com.tortedex.jzdc.model.adddepartment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class AddDepartmentActivity_ViewBinding implements Unbinder {
    private AddDepartmentActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131231406;
    private View view2131231031;

    public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
        // Views are looked up under the window's decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddDepartmentActivity_ViewBinding(final AddDepartmentActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_departname = Utils.findRequiredViewAsType(source, R.id.et_departname, "field 'et_departname'", EditText.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
        view2131231031 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap on add does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'viewOnclick'");
        view2131231406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDepartmentActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.tv_title = null;
        target.et_departname = null;
        target.tv_tip = null;

        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
    }
}
