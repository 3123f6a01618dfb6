/*
 * Drives the sign-up and SMS-code sign-in screens one after another against the test server,
 * reading the captcha and each sent code from server.accounts. sendCode and enterCode are the
 * shared steps: every flow test first passes the phone screen, then the code screen. Each test
 * then checks which screen follows and what the server and the locally stored Account hold
 * afterwards. The last three tests cover the input checks each screen makes and the order in which
 * it makes them.
 */
package com.tortedex.jzdc.model.register;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.dao.DbUtils;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.inputcode.InputCodeActivity;
import com.tortedex.jzdc.model.inputname.InputUserNameActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and sign-in by SMS code: RegisterActivity, InputCodeActivity, InputUserNameActivity. */
public class RegisterTest extends AppTestCase {

    /** Fills the first screen (phone, the captcha shown, agreement) and asks for the SMS code. */
    private InputCodeActivity sendCode(boolean isLogin, String phone) {
        // The isLogin extra picks between sign-in (true) and register (false). The tests below
        // show that signing in with a known phone skips the user-name screen, while an unknown
        // phone goes on to it.
        RegisterActivity register = start(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra("isLogin", isLogin));
        type(register, R.id.phone_et, phone);
        // The captcha field must hold the server's latest captcha, or the first screen rejects it
        // before any code is sent.
        type(register, R.id.code_et, server.accounts.lastCaptcha);
        ((CheckBox) register.findViewById(R.id.xieyi_tv)).setChecked(true);
        click(register, R.id.next_tv);
        assertEquals("已成功发送验证码", toast());
        // The phone screen closes itself once the code is sent, so going back from the code screen
        // does not return to it.
        assertTrue(register.isFinishing());
        return next(InputCodeActivity.class);
    }

    /**
     * Puts the code straight into child index 1 of the inputcode_view group rather than through
     * type(). It then settles, so the code check and any screen change it causes are done before
     * the caller asserts.
     */
    private void enterCode(InputCodeActivity input, String code) {
        ((TextView) ((ViewGroup) input.findViewById(R.id.inputcode_view)).getChildAt(1)).setText(code);
        settle();
    }

    @Test
    public void registerSignsTheNewUserInAndOpensHome() {
        InputCodeActivity input = sendCode(false, "13900000009");
        enterCode(input, server.accounts.inbox.get("13900000009"));
        assertTrue(input.isFinishing());
        InputUserNameActivity name = next(InputUserNameActivity.class);
        type(name, R.id.username_et, "buyer09");
        type(name, R.id.pass_et, "secret9");
        click(name, R.id.login_tv);
        assertTrue(name.isFinishing());
        Account account = AppApplication.getInstance().getAccount();
        // The Account only carries a token here. The username is looked up on the server by that
        // token, which proves the app signed in as the account just created.
        assertEquals("buyer09", server.accounts.byToken(account.getToken()).username);
        assertEquals("secret9", server.accounts.byPhone("13900000009").password);
        next(HomeActivity.class);
    }

    @Test
    public void codeSignInOfARegisteredPhoneStoresTheAccount() {
        InputCodeActivity input = sendCode(true, "13800000001");
        enterCode(input, server.accounts.inbox.get("13800000001"));
        assertTrue(input.isFinishing());
        Account account = AppApplication.getInstance().getAccount();
        assertEquals("buyer01", account.getUsername());
        List<Account> stored = DbUtils.getDaoSession().getAccountDao().loadAll();
        // The newest row, the last one loadAll returns, must carry the same token as the account
        // held in memory, so the sign-in was also saved to the database.
        assertEquals(account.getToken(), stored.get(stored.size() - 1).getToken());
        next(HomeActivity.class);
    }

    @Test
    public void codeSignInOfAnUnregisteredPhoneGoesOnToRegister() {
        InputCodeActivity input = sendCode(true, "13900000008");
        enterCode(input, server.accounts.inbox.get("13900000008"));
        // No account is set, because the phone has no user yet; the flow continues to the name
        // screen instead of home.
        assertNull(AppApplication.getInstance().getAccount());
        InputUserNameActivity name = next(InputUserNameActivity.class);
        type(name, R.id.username_et, "buyer08");
        type(name, R.id.pass_et, "secret8");
        click(name, R.id.login_tv);
        assertTrue(name.isFinishing());
        assertEquals("buyer08", server.accounts.byPhone("13900000008").username);
    }

    @Test
    public void theFirstScreenChecksPhoneCaptchaAgreementAndAnAlreadyRegisteredPhone() {
        // Each tap shows only the first failing check, so fixing one field at a time walks through
        // all four messages in order. The 7-digit number fails the phone format; 13800000002
        // passes the format but is already registered.
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.phone_et, "1390000");
        click(register, R.id.next_tv);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.phone_et, "13800000002");
        click(register, R.id.next_tv);
        assertEquals("请输入正确的验证码", toast());
        type(register, R.id.code_et, server.accounts.lastCaptcha);
        click(register, R.id.next_tv);
        assertEquals("请勾选同意用户协议和保密协议", toast());
        ((CheckBox) register.findViewById(R.id.xieyi_tv)).setChecked(true);
        click(register, R.id.next_tv);
        assertEquals("该手机号已注册", toast());
        assertFalse(register.isFinishing());
        // No screen was started, because every attempt failed one of the checks.
        assertNull(nextIntent());
    }

    @Test
    public void aWrongCodeStaysAndTheResendWaitsSixtySeconds() {
        InputCodeActivity input = sendCode(false, "13900000007");
        String first = server.accounts.inbox.get("13900000007");
        // Chooses a code that cannot be the real one: if the real code is "000000" it types
        // "111111", otherwise "000000".
        enterCode(input, first.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        assertFalse(input.isFinishing());

        TextView resend = input.findViewById(R.id.countdown_tv);
        assertFalse(resend.isEnabled());
        // Advances the main looper 61 seconds, one past the 60-second countdown, so the resend
        // button shows its retry text again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", resend.getText().toString());
        click(resend);
        assertFalse(resend.isEnabled());
        enterCode(input, "");
        // The inbox now holds the code from the resend, which replaced the first one.
        enterCode(input, server.accounts.inbox.get("13900000007"));
        assertTrue(input.isFinishing());
        next(InputUserNameActivity.class);
    }

    @Test
    public void theUserNameNeedsFourCharactersNotAllDigitsAndThePasswordSix() {
        InputUserNameActivity name = start(InputUserNameActivity.class);
        type(name, R.id.pass_et, "secret1");
        // "abc" is too short (3 characters, under 4) and "123456" is all digits, so both are
        // refused with the same toast.
        for (String bad : new String[]{"abc", "123456"}) {
            type(name, R.id.username_et, bad);
            click(name, R.id.login_tv);
            assertEquals("请设置4~20位非纯数字用户名", toast());
        }
        type(name, R.id.username_et, "buyer07");
        // A valid name with a 5-character password, one short of six, so only the password rule
        // fails.
        type(name, R.id.pass_et, "12345");
        click(name, R.id.login_tv);
        assertEquals("请设置6~20位字母及数字的组合密码", toast());
        assertFalse(name.isFinishing());
    }
}
