/*
 * Connects MaterialsActivity to its layout. The constructor looks up each view by id, assigns it
 * into the activity's fields, and wires the back and commit views to viewOnclick; unbind reverses
 * all of it. The constructor must run after the layout is set, because every lookup is required
 * and fails when a view is missing.
 */
package com.tortedex.jzdc.model.materials;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class MaterialsActivity_ViewBinding implements Unbinder {
    private MaterialsActivity target;

    private View ivTitleBackView;
    private View tvCommitView;

    public MaterialsActivity_ViewBinding(MaterialsActivity target) {
        // With only the activity given, lookups start from its window's decor view, which covers
        // the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialsActivity_ViewBinding(final MaterialsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the named class; the quoted text names the field in that message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_standard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'et_standard'", EditText.class);
        target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
        target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
        ivTitleBackView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a double tap does not run viewOnclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
        // Both views share one handler; viewOnclick tells them apart by view id.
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
        MaterialsActivity target = this.target;
        // target is cleared right after this check, so a second unbind is an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_standard = null;
        target.et_no = null;
        target.iv_shop = null;
        target.tv_name = null;
        target.tv_count = null;
        target.tv_price = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listener classes.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
