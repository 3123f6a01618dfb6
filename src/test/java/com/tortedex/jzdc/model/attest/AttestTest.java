/*
 * Tests the certification form, opened through the certification screen or directly with a type
 * extra, against the server's audits and uploads. fill picks corporate (0) or principal and types
 * the text fields. It also picks a property from a list dialog and a date from a date picker.
 * picture answers the camera screen with a small file, which the form uploads. audit seeds an
 * audit with a given status for the signed-in account. The tests check how the form shows waiting,
 * refused and passed audits, what a submission sends, and which fields it requires.
 */
package com.tortedex.jzdc.model.attest;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.camera.CameraActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.recyclerview.widget.RecyclerView;
import backend.Company.Audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification: corporate or principal, the form with its pictures, and the audit's states. */
public class AttestTest extends AppTestCase {

    private static String text(AttestActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private View row(AttestActivity a, int i, int id) {
        // Row i of the picture list. It must be laid out, or findViewHolderForAdapterPosition
        // returns null.
        return ((RecyclerView) a.findViewById(R.id.rly_attest)).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** Taps picture row i and answers the camera screen with a picture. */
    private void picture(AttestActivity a, int i) throws IOException {
        click(row(a, i, R.id.iv_icon));
        // The camera screen is never run. The test takes its intent and answers it with a result.
        Intent camera = nextIntent();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File file = new File(app.getFilesDir(), "attest" + i + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are enough, because the form only receives the file's path.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Delivers the camera's result code and a filepath extra to the form, as if the camera
        // screen had returned.
        shadowOf(a).receiveResult(camera, CameraActivity.RESULT_CODE, new Intent().putExtra("filepath", file.getPath()));
        settle();
    }

    private AttestActivity fill(int type) {
        ApproveActivity approve = start(ApproveActivity.class);
        // Type 0 taps the corporate entry. Any other value taps the principal entry.
        click(approve, type == 0 ? R.id.tv_corporate : R.id.tv_principal);
        AttestActivity attest = next(AttestActivity.class);
        ((EditText) attest.findViewById(R.id.et_company)).setText("恒信机电设备有限公司");
        ((EditText) attest.findViewById(R.id.et_representative)).setText("李明");
        ((EditText) attest.findViewById(R.id.et_capital)).setText("300");
        ((EditText) attest.findViewById(R.id.et_address)).setText("苏州市工业园区星湖街1号");
        click(attest, R.id.et_property);
        RecyclerView list = dialog().findViewById(R.id.rly_list);
        // Position 1 of the property list. The corporate test then expects that choice to show in
        // the field.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_list));
        click(attest, R.id.tv_registerDate);
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months are zero-based, so month 4 is the fifth month and shows as 05 in the
        // field.
        date.updateDate(2018, 4, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        return attest;
    }

    /** The form as the certification screen or settings (type -1) open it. */
    private AttestActivity open(int type) {
        return start(AttestActivity.class, new Intent(app, AttestActivity.class).putExtra("type", type));
    }

    private Audit audit(int status) {
        Audit a = new Audit();
        a.auditId = "9";
        // The audit belongs to the account the tests sign in with, so the form finds it when it
        // opens.
        a.userId = server.accounts.byPhone("13800000003").id;
        a.status = status;
        a.companyName = "恒信机电设备有限公司";
        a.representative = "李明";
        a.property = "个体工商户";
        a.capital = "300";
        a.address = "苏州市工业园区星湖街1号";
        a.registerDate = "2018-05-20";
        a.refuseReason = "营业执照不清晰";
        a.businessLicence = "http://api.example/img/upload/licence-9.png";
        server.company.audits.add(a);
        return a;
    }

    @Test
    public void aCorporateCertificationIsFilledWithItsPicturesSubmittedAndWaits() throws IOException {
        signIn("13800000003");
        AttestActivity attest = fill(0);
        assertEquals("股份有限公司", text(attest, R.id.et_property));
        assertEquals("2018-05-20", text(attest, R.id.tv_registerDate));
        // Rows 1, 3 and 4 take pictures. Each one switches its row to the view text and adds one
        // upload, which gives three.
        for (int i : new int[]{1, 3, 4}) {
            picture(attest, i);
            assertEquals("点击查看", ((TextView) row(attest, i, R.id.tv_clicktext)).getText().toString());
        }
        assertEquals(3, server.company.uploads.size());

        click(attest, R.id.tv_commit);
        // Submission is asynchronous. The success text appearing marks its end.
        waitFor(() -> "您的认证信息已提交，请等待审核".equals(text(attest, R.id.tv_success)));
        assertEquals(View.VISIBLE, attest.findViewById(R.id.tv_right_btn).getVisibility());
        // After submission the form is locked: its fields are disabled and the right button is
        // shown.
        assertFalse(attest.findViewById(R.id.et_company).isEnabled());
        Audit sent = server.company.audits.get(1);
        assertEquals(1, sent.status);
        assertEquals("2018-05-20", sent.registerDate);
        // The audit sent refers to each picture by the key the server stored its upload under.
        assertTrue(server.company.uploads.containsKey(sent.idCardBack));
    }

    @Test
    public void aPrincipalAlsoSendsTheAuthorizationAndEveryFieldIsRequired() throws IOException {
        signIn("13800000003");
        AttestActivity attest = fill(1);
        // A principal form has an extra row at position 5 headed with the authorization document.
        assertEquals("授权委托书", ((TextView) row(attest, 5, R.id.tv_head)).getText().toString());
        picture(attest, 1);
        picture(attest, 3);
        picture(attest, 4);
        click(attest, R.id.tv_commit);
        // With only the three pictures uploaded, submission is refused because the authorization
        // picture is missing.
        assertEquals("请上传授权委托书", toast());
        picture(attest, 7);
        ((EditText) attest.findViewById(R.id.et_capital)).setText("");
        click(attest, R.id.tv_commit);
        assertEquals("请把信息填写完整", toast());
        // Neither refusal sent anything, so only the audit the server started with is present.
        // That is also why the first submission lands at index 1.
        assertEquals(1, server.company.audits.size());
        ((EditText) attest.findViewById(R.id.et_capital)).setText("300");
        click(attest, R.id.tv_commit);
        assertTrue(server.company.uploads.containsKey(server.company.audits.get(1).authorization));
    }

    @Test
    public void aWaitingAuditIsLockedAndCanBeCancelled() {
        signIn("13800000003");
        audit(1);
        AttestActivity attest = open(0);
        // While an audit is waiting, the commit button acts as a back button.
        assertEquals("返回", text(attest, R.id.tv_commit));
        click(attest, R.id.tv_right_btn);
        // The right button cancels the waiting audit, and then the form closes.
        waitFor(attest::isFinishing);
        // The seeded audit was removed by the cancel, leaving only the audit the server started
        // with.
        assertEquals(1, server.company.audits.size());
    }

    @Test
    public void aRefusedAuditRefillsEveryFieldTheRegistrationDateToo() {
        signIn("13800000003");
        audit(3);
        AttestActivity attest = open(0);
        assertEquals("驳回原因: 营业执照不清晰", text(attest, R.id.tv_success));
        assertEquals("恒信机电设备有限公司", text(attest, R.id.et_company));
        assertEquals("个体工商户", text(attest, R.id.et_property));
        assertEquals("2018-05-20", text(attest, R.id.tv_registerDate));
        assertEquals("点击查看", ((TextView) row(attest, 1, R.id.tv_clicktext)).getText().toString());
        // Row 1 shows the refused audit's licence picture. The seeded audit had nothing for row 3.
        assertEquals("点击添加", ((TextView) row(attest, 3, R.id.tv_clicktext)).getText().toString());
        assertTrue(attest.findViewById(R.id.et_company).isEnabled());
        // A refused audit makes the fields editable again and shows no cancel button.
        assertEquals(View.GONE, attest.findViewById(R.id.tv_right_btn).getVisibility());
    }

    @Test
    public void aPassedAuditSaysSo() {
        signIn("13800000001");
        // This account's certification has already passed, so the form opens with the passed
        // message and the company name.
        AttestActivity attest = open(-1);
        assertEquals("您的审核信息已通过", text(attest, R.id.tv_success));
        assertEquals("集众电气有限公司", text(attest, R.id.et_company));
    }
}
