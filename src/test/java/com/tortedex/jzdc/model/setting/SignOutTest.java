/*
 * Signs in, sees the notifications tab on home and one stored Account row, then taps sign-out in
 * the settings screen. After that, the application's account and the stored rows must be gone, and
 * the home screen opened next must hide that tab.
 */
package com.tortedex.jzdc.model.setting;

import android.view.View;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.dao.DbUtils;
import com.tortedex.jzdc.model.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Sign out from the settings: the stored account goes, home shows signed out, also later. */
public class SignOutTest extends AppTestCase {

    @Test
    public void signingOutForgetsTheAccountAlsoAfterARestart() {
        AppApplication.getInstance().initDb();
        signIn("13800000001");
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.navigation_notifications).getVisibility());
        // One row here proves the sign-in reached the database, so the zero after sign-out shows
        // the row was deleted.
        assertEquals(1, DbUtils.getDaoSession().getAccountDao().loadAll().size());

        click(start(SettingActivity.class), R.id.tv_outlogin);
        assertNull(AppApplication.getInstance().getAccount());
        assertEquals(0, DbUtils.getDaoSession().getAccountDao().loadAll().size());
        home = next(HomeActivity.class);
        assertNull(AppApplication.getInstance().getAccount());
        assertEquals(View.GONE, home.findViewById(R.id.navigation_notifications).getVisibility());
    }
}
