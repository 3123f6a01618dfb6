/*
 * Checks password sign-in on the login screen against accounts held on the server. A good sign-in
 * finishes the screen, saves the account to the local database and opens home. Blank fields are
 * refused before any request is sent. failFiveTimes makes five wrong attempts, after which a
 * captcha must be answered; the tests try a missing, a wrong and a right answer, and a captcha
 * fetched again by tapping the image.
 */
package com.tortedex.jzdc.model.login;

import android.view.View;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.dao.DbUtils;
import com.tortedex.jzdc.model.home.HomeActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Password sign-in: checks, the captcha from the fifth failure on, and its refresh. */
public class LoginTest extends AppTestCase {

    private LoginActivity failFiveTimes() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username_et, "buyer01");
        type(login, R.id.password_et, "wrong1");
        // The captcha row stays hidden before each of the five failures and appears after the
        // fifth.
        for (int i = 0; i < 5; i++) {
            assertEquals(View.GONE, login.findViewById(R.id.code_lly).getVisibility());
            click(login, R.id.login_tv);
            assertEquals("账号或密码错误", toast());
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.code_lly).getVisibility());
        return login;
    }

    @Test
    public void passwordSignInStoresTheAccountAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username_et, "buyer01");
        type(login, R.id.password_et, "abc123");
        click(login, R.id.login_tv);
        assertTrue(login.isFinishing());
        Account account = AppApplication.getInstance().getAccount();
        assertEquals("13800000001", server.accounts.byToken(account.getToken()).phone);
        // The account is saved in the local database, and the newest row holds the token just
        // issued.
        List<Account> stored = DbUtils.getDaoSession().getAccountDao().loadAll();
        assertEquals(account.getToken(), stored.get(stored.size() - 1).getToken());
        next(HomeActivity.class);
    }

    @Test
    public void blankFieldsAreRefusedWithoutAsking() {
        LoginActivity login = start(LoginActivity.class);
        // served() counts the requests the server has handled. An unchanged count after the click
        // shows the blank password was refused without asking the server.
        int served = server.served();
        type(login, R.id.username_et, "buyer01");
        click(login, R.id.login_tv);
        assertEquals("账号或密码有误，请重新输入", toast());
        assertEquals(served, server.served());
    }

    @Test
    public void fromTheFifthFailureTheCaptchaMustBeAnswered() {
        LoginActivity login = failFiveTimes();
        type(login, R.id.password_et, "abc123");
        click(login, R.id.login_tv);
        // The right password without a captcha answer is refused.
        assertEquals("请输入正确的验证码", toast());

        String shown = server.accounts.lastCaptcha;
        // Of 1111 and 2222, the one that differs from the shown captcha is typed, so the answer is
        // surely wrong: a shown 1111 gives 2222, anything else gives 1111.
        type(login, R.id.code_et, shown.equals("1111") ? "2222" : "1111");
        click(login, R.id.login_tv);
        assertEquals("图片验证码错误", toast());
        assertFalse(login.isFinishing());

        // lastCaptcha is read again here rather than reusing shown, so the typed code is whatever
        // the server issued last.
        type(login, R.id.code_et, server.accounts.lastCaptcha);
        click(login, R.id.login_tv);
        assertTrue(login.isFinishing());
        next(HomeActivity.class);
    }

    @Test
    public void tappingTheCaptchaFetchesANewOneThatSignsIn() {
        LoginActivity login = failFiveTimes();
        String shown = server.accounts.lastCaptcha;
        // Tapping the captcha image asks the server for a new captcha.
        click(login, R.id.code_iv);
        assertNotSame(shown, server.accounts.lastCaptcha);
        type(login, R.id.password_et, "abc123");
        type(login, R.id.code_et, server.accounts.lastCaptcha);
        click(login, R.id.login_tv);
        assertTrue(login.isFinishing());
    }
}
