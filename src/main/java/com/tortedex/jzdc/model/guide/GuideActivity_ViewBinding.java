/*
 * Attaches GuideActivity's ViewPager after its layout is set, and detaches it again in unbind.
 */
package com.tortedex.jzdc.model.guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // With no source view given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.guide_vp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guide_vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind call throws instead of doing nothing, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guide_vp = null;
    }
}
