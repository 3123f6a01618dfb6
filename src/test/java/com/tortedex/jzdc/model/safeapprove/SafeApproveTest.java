/*
 * Tests the security settings of a signed-in user: changing the password, binding or changing the
 * email, and moving the account to a new phone. Each test signs in a seeded phone number, walks
 * the screens the settings page opens, and reads the result back from server.accounts, sometimes
 * also from the screen or the in-memory account. Codes sent during a flow are taken from
 * server.accounts.inbox, keyed by the phone number or email address they were sent to.
 */
package com.tortedex.jzdc.model.safeapprove;

import android.view.View;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.model.bindemail.BindEmailActivity;
import com.tortedex.jzdc.model.bindphone.BindPhoneActivity;
import com.tortedex.jzdc.model.changeemail.ChangeEmailActivity;
import com.tortedex.jzdc.model.changepass.ChangePassActivity;
import com.tortedex.jzdc.model.changephone.ChangePhoneActivity;
import com.tortedex.jzdc.model.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The security settings: password, bound email and bound phone of the signed-in user. */
public class SafeApproveTest extends AppTestCase {

    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void changingThePasswordSetsTheNewOne() {
        // This account has no email bound yet, so later tests use it for first-time binding.
        signIn("13800000001");
        click(start(SafeApproveActivity.class), R.id.lly_pass);
        ChangePassActivity change = next(ChangePassActivity.class);
        assertEquals("修改登录密码", text(change, R.id.tv_title));
        type(change, R.id.pass_et, "changed1");
        type(change, R.id.confirmpass_et, "changed1");
        click(change, R.id.tv_commit);
        assertEquals("密码设置成功", toast());
        assertTrue(change.isFinishing());
        assertEquals("changed1", server.accounts.byPhone("13800000001").password);
    }

    @Test
    public void bindingAnEmailByItsCodeShowsIt() {
        signIn("13800000001");
        SafeApproveActivity safe = start(SafeApproveActivity.class);
        // With no email bound, the row shows the set-up label instead of an address.
        assertEquals("设置", text(safe, R.id.tv_email));
        click(safe, R.id.lly_email);
        BindEmailActivity bind = next(BindEmailActivity.class);
        assertEquals("设置绑定邮箱", text(bind, R.id.tv_title));
        type(bind, R.id.et_input1, "buyer01@example.com");
        click(bind, R.id.tv_get);
        // After a code is requested, the get-code button stays disabled, presumably during its
        // countdown.
        assertFalse(bind.findViewById(R.id.tv_get).isEnabled());
        type(bind, R.id.et_input2, server.accounts.inbox.get("buyer01@example.com"));
        click(bind, R.id.tv_commit);
        assertTrue(bind.isFinishing());
        assertEquals("buyer01@example.com", server.accounts.byPhone("13800000001").email);
        // A fresh settings screen reads the new email, so the change reached what the screen
        // loads, not only the bind screen.
        assertEquals("buyer01@example.com", text(start(SafeApproveActivity.class), R.id.tv_email));
    }

    @Test
    public void aMalformedEmailGetsNoCode() {
        signIn("13800000001");
        BindEmailActivity bind = start(BindEmailActivity.class);
        type(bind, R.id.et_input1, "buyer01.example.com");
        click(bind, R.id.tv_get);
        assertEquals("请填写正确的邮箱账号", toast());
        // The button stays enabled and the inbox stays empty, so a bad address is rejected before
        // any request is made.
        assertTrue(bind.findViewById(R.id.tv_get).isEnabled());
        assertTrue(server.accounts.inbox.isEmpty());
    }

    @Test
    public void changingTheEmailChecksTheOldAddressThenTheNewOne() {
        // This account already has an email, so BindEmailActivity opens in change mode. The second
        // field is hidden there, and the code goes to the old address.
        signIn("13800000002");
        BindEmailActivity bind = start(BindEmailActivity.class);
        assertEquals("修改绑定邮箱", text(bind, R.id.tv_title));
        assertEquals(View.GONE, bind.findViewById(R.id.et_input2).getVisibility());
        click(bind, R.id.tv_get);
        // In change mode, the code for the old address is typed into the first field, since it is
        // the only one shown.
        type(bind, R.id.et_input1, server.accounts.inbox.get("member02@example.com"));
        click(bind, R.id.tv_commit);
        assertTrue(bind.isFinishing());
        ChangeEmailActivity change = next(ChangeEmailActivity.class);
        type(change, R.id.et_input1, "m02@example.com");
        click(change, R.id.tv_get);
        type(change, R.id.et_input2, server.accounts.inbox.get("m02@example.com"));
        click(change, R.id.tv_commit);
        assertTrue(change.isFinishing());
        assertEquals("m02@example.com", server.accounts.byPhone("13800000002").email);
        // The in-memory account is updated as well as the server record.
        assertEquals("m02@example.com", AppApplication.getInstance().getAccount().getEmail());
    }

    @Test
    public void theNewBoundPhoneSignsIn() {
        signIn("13800000001");
        click(start(SafeApproveActivity.class), R.id.lly_phone);
        // The old phone is verified first by its own code; only then does BindPhoneActivity open
        // for the new number.
        ChangePhoneActivity old = next(ChangePhoneActivity.class);
        click(old, R.id.tv_get);
        assertFalse(old.findViewById(R.id.tv_get).isEnabled());
        type(old, R.id.et_code, server.accounts.inbox.get("13800000001"));
        click(old, R.id.tv_commit);
        assertTrue(old.isFinishing());

        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13900000006");
        click(bind, R.id.tv_getcode);
        assertFalse(bind.findViewById(R.id.tv_getcode).isEnabled());
        type(bind, R.id.et_code, server.accounts.inbox.get("13900000006"));
        // Types a captcha that cannot match: "2222" if the real one is "1111", otherwise "1111".
        type(bind, R.id.et_imgcode, server.accounts.lastCaptcha.equals("1111") ? "2222" : "1111");
        click(bind, R.id.tv_commit);
        assertFalse(bind.isFinishing());
        // A wrong captcha keeps the screen open and leaves account id 1 under its old phone.
        assertEquals(1, server.accounts.byPhone("13800000001").id);
        type(bind, R.id.et_imgcode, server.accounts.lastCaptcha);
        click(bind, R.id.tv_commit);
        assertTrue(bind.isFinishing());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username_et, "13900000006");
        type(login, R.id.password_et, "abc123");
        click(login, R.id.login_tv);
        assertTrue(login.isFinishing());
        // After signing in with the new number, the old phone no longer finds any account, so the
        // number was moved rather than added.
        assertNull(server.accounts.byPhone("13800000001"));
    }
}
