/*
 * Walks the forgotten-password flow from the login screen. upToTheNewPassword enters a phone,
 * answers the captcha the server issued last, and types the SMS code the server put in its inbox
 * for that phone; it returns the new-password screen. setPassword fills both password fields and
 * submits them. The tests check mismatch handling, that the reset signs the user in and that the
 * new password works at the next sign-in, that an unregistered phone stops at the first screen,
 * and that a home menu opens after a reset.
 */
package com.tortedex.jzdc.model.forgetpass;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.model.confirmpass.ConfirmPassActivity;
import com.tortedex.jzdc.model.fgpasscode.ForgetpassCodeActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.inputcode.InputCodeActivity;
import com.tortedex.jzdc.model.login.LoginActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forgotten password: phone, captcha, SMS code, the new password twice; signed in after. */
public class ForgetPasswordTest extends AppTestCase {

    private ConfirmPassActivity upToTheNewPassword(String phone) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgetpass_tv);
        ForgetpassActivity first = next(ForgetpassActivity.class);
        type(first, R.id.userphone_et, phone);
        click(first, R.id.next_tv);
        ForgetpassCodeActivity captcha = next(ForgetpassCodeActivity.class);
        // lastCaptcha holds the captcha the server generated most recently, which is the one the
        // phone step just asked for.
        type(captcha, R.id.code_et, server.accounts.lastCaptcha);
        click(captcha, R.id.next_tv);
        InputCodeActivity input = next(InputCodeActivity.class);
        ((TextView) ((ViewGroup) input.findViewById(R.id.inputcode_view)).getChildAt(1)).setText(server.accounts.inbox.get(phone));
        // The SMS code goes into the input view's second child, with no button tapped; settle lets
        // the screen react and start the next activity.
        settle();
        return next(ConfirmPassActivity.class);
    }

    private void setPassword(ConfirmPassActivity confirm, String password, String again) {
        type(confirm, R.id.pass_et, password);
        type(confirm, R.id.confirmpass_et, again);
        click(confirm, R.id.login_tv);
    }

    @Test
    public void theNewPasswordSignsInNextTime() {
        ConfirmPassActivity confirm = upToTheNewPassword("13800000002");
        // Mismatched fields give a toast, and the screen stays open.
        setPassword(confirm, "newpass2", "newpass3");
        assertEquals("两次密码输入不一致", toast());
        assertFalse(confirm.isFinishing());
        setPassword(confirm, "newpass2", "newpass2");
        // A matching pair finishes the screen and leaves the app signed in with this phone's
        // account.
        assertTrue(confirm.isFinishing());
        assertEquals("member02", server.accounts.byToken(AppApplication.getInstance().getAccount().getToken()).username);

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username_et, "member02");
        type(login, R.id.password_et, "newpass2");
        // Signing in with the username and the new password finishes the login screen, so the new
        // password took effect on the server.
        click(login, R.id.login_tv);
        assertTrue(login.isFinishing());
    }

    @Test
    public void anUnregisteredPhoneGoesNoFurther() {
        ForgetpassActivity first = start(ForgetpassActivity.class);
        type(first, R.id.userphone_et, "13900000005");
        click(first, R.id.next_tv);
        // The flow stops at the first screen: a toast, the screen stays open, and no activity is
        // started.
        assertEquals("该手机号尚未注册", toast());
        assertFalse(first.isFinishing());
        assertNull(nextIntent());
    }

    @Test
    public void afterAResetTheHomeServiceMenusOpenTheirPages() {
        // Resetting the first buyer's password also signs that buyer in before home opens.
        setPassword(upToTheNewPassword("13800000001"), "newpass1", "newpass1");
        HomeActivity home = start(HomeActivity.class);
        RecyclerView menuPage = (RecyclerView) ((ViewPager) home.findViewById(R.id.vp_menu)).getChildAt(0);
        // Position 3 on the first menu page opens the web view activity.
        click(menuPage.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ly_root));
        assertEquals(WebViewActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
