/*
 * Checks joining a company with an invitation code from the certification screen. enter opens the
 * code dialog, types a code and confirms it. A valid code replaces that dialog with one showing
 * the company and department, and confirming that one closes the screen with result 111 and links
 * the account on the server. A blank or unknown code leaves the dialog open and shows a toast.
 */
package com.tortedex.jzdc.model.approve;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining a company by an invitation code from the certification screen. */
public class InviteTest extends AppTestCase {

    private Dialog enter(ApproveActivity approve, String code) {
        click(approve, R.id.tv_add);
        Dialog invite = dialog();
        ((EditText) invite.findViewById(R.id.et_invite)).setText(code);
        click(invite.findViewById(R.id.tv_confirm));
        return invite;
    }

    @Test
    public void aCodeShowsTheCompanyAndDepartmentAndConfirmingJoins() {
        signIn("13800000003");
        ApproveActivity approve = start(ApproveActivity.class);
        Dialog invite = enter(approve, "JZ2024");
        // The lookup answers asynchronously, so the test waits for the code dialog to close before
        // taking the next dialog.
        waitFor(() -> !invite.isShowing());
        Dialog next = dialog();
        assertEquals("集众电气有限公司", ((TextView) next.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("财务部", ((TextView) next.findViewById(R.id.tv_depart)).getText().toString());

        click(next.findViewById(R.id.tv_confirm));
        waitFor(approve::isFinishing);
        assertEquals(111, shadowOf(approve).getResultCode());
        Accounts.User joined = server.accounts.byPhone("13800000003");
        assertEquals(1, joined.companyId);
        // Joining sets the account's company to 1 and its role to 2.
        assertEquals(2, joined.roleId);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersText() {
        signIn("13800000003");
        ApproveActivity approve = start(ApproveActivity.class);
        // Two spaces count as empty, so the app refuses the code itself and sends no request.
        Dialog invite = enter(approve, "  ");
        assertEquals("请填写正确的邀请码", toast());
        ((EditText) invite.findViewById(R.id.et_invite)).setText("NOPE99");
        click(invite.findViewById(R.id.tv_confirm));
        // Unlike the blank case, this toast carries the server's reply text, so it arrives later
        // and has to be waited for.
        waitFor(() -> ShadowToast.showedToast("邀请码无效"));
        assertEquals("邀请码无效", toast());
        assertTrue(invite.isShowing());
        assertFalse(approve.isFinishing());
    }
}
