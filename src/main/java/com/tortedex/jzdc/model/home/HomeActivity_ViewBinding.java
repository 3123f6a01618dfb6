/*
 * Attaches HomeActivity's pager, bottom navigation and purchase menu item after the layout is set,
 * and clears them again in unbind.
 */
package com.tortedex.jzdc.model.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortedex.jzdc.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // With no source view given, the search covers the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", ViewPager.class);
        target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
        // This is looked up as a plain View because HomeActivity only changes its visibility.
        target.navigation_notifications = Utils.findRequiredView(source, R.id.navigation_notifications, "field 'navigation_notifications'");
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind call throws because target is cleared on the first call. The fields are
        // set to null after that, so the activity holds no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_vp = null;
        target.bottom_navigation = null;
        target.navigation_notifications = null;
    }
}
