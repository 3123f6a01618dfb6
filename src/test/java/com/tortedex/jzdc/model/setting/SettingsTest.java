/*
 * Tests the settings page, the other-settings page (contact name, contact phone and company logo)
 * and the feedback screen. opens() taps a view and checks which screen was started. answer() then
 * plays that screen and hands its result back to the caller, standing in for the system's
 * activity-result delivery. The logo test chains two of these hand-backs: the clip screen answers
 * the camera screen, whose result is then delivered to the other-settings screen. Server state in
 * server.personal, server.shop and server.company confirms each change.
 */
package com.tortedex.jzdc.model.setting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.address.AddressActivity;
import com.tortedex.jzdc.model.advice.AdviceActivty;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.attest.AttestActivity;
import com.tortedex.jzdc.model.camera.CameraActivity;
import com.tortedex.jzdc.model.clip.ClipPictureActivity;
import com.tortedex.jzdc.model.inputtext.InputTextActivity;
import com.tortedex.jzdc.model.otherset.OtherSetActivity;
import com.tortedex.jzdc.model.safeapprove.SafeApproveActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the other settings (contact, company logo) and feedback. */
public class SettingsTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the intent of the screen it opened. */
    private Intent opens(Activity a, int id, Class<?> screen) {
        // Takes the most recent started intent and fails unless it targets the expected screen
        // class.
        click(a, id);
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the app asked for a result from, and hands its result back. */
    private <T extends Activity> T answer(Activity caller, Intent intent, Class<T> type, java.util.function.Consumer<T> user) {
        // Starts the called screen with the very intent the caller sent, so its extras and request
        // match.
        T callee = start(type, intent);
        user.accept(callee);
        // The called screen must have finished; otherwise no result has been set yet.
        assertTrue(callee.isFinishing());
        // Delivers the callee's result code and data to the caller, using the original intent to
        // match the request.
        shadowOf(caller).receiveResult(intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
        return callee;
    }

    @Test
    public void settingsShowTheCertificationAndOpenEachPage() {
        signIn("13800000001");
        SettingActivity s = start(SettingActivity.class);
        assertEquals("企业信息变更", text(s, R.id.tv_approve));
        // For a certified company, this entry opens AttestActivity with type -1 instead of the
        // approval screen.
        assertEquals(-1, opens(s, R.id.tv_approve, AttestActivity.class).getIntExtra("type", 0));
        opens(s, R.id.tv_address, AddressActivity.class);
        opens(s, R.id.tv_safe, SafeApproveActivity.class);
        opens(s, R.id.tv_otherset, OtherSetActivity.class);
        assertEquals("file:///android_asset/agreement.html", opens(s, R.id.user, WebViewActivity.class).getStringExtra("url"));
        assertEquals("file:///android_asset/secrecy.html", opens(s, R.id.bao, WebViewActivity.class).getStringExtra("url"));
        assertEquals("file:///android_asset/privacy.html", opens(s, R.id.privacy, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void certificationIsOfferedToTheUncertifiedAndHiddenFromMembers() {
        signIn("13800000003");
        SettingActivity s = start(SettingActivity.class);
        assertEquals("企业认证", text(s, R.id.tv_approve));
        opens(s, R.id.tv_approve, ApproveActivity.class);
        // This member's settings hide the certification entry entirely.
        signIn("13800000002");
        assertEquals(View.GONE, start(SettingActivity.class).findViewById(R.id.tv_approve).getVisibility());
    }

    @Test
    public void theContactIsEditedThroughTheInputScreen() {
        signIn("13800000001");
        OtherSetActivity other = start(OtherSetActivity.class);
        assertEquals("buyer01", text(other, R.id.tv_contactname));
        assertEquals("13800000001", text(other, R.id.tv_contactphone));
        answer(other, opens(other, R.id.tv_contactname, InputTextActivity.class), InputTextActivity.class, input -> {
            assertEquals("联系人姓名", text(input, R.id.tv_title));
            click(input, R.id.tv_commit);
            assertEquals("请把信息填写完整", toast());
            // Spaces around the name are trimmed: the stored and displayed value has none.
            type(input, R.id.et_input, " 王经理 ");
            click(input, R.id.tv_commit);
        });
        answer(other, opens(other, R.id.tv_contactphone, InputTextActivity.class), InputTextActivity.class,
                input -> {
                    type(input, R.id.et_input, "021-55550000");
                    click(input, R.id.tv_commit);
                });
        assertEquals("王经理", text(other, R.id.tv_contactname));
        assertEquals("021-55550000", server.personal.profiles.get(1).tel);
        // A freshly started page shows the new name, so it was loaded back from the server.
        assertEquals("王经理", text(start(OtherSetActivity.class), R.id.tv_contactname));
    }

    @Test
    public void anAdministratorSetsTheCompanyLogoFromTheGalleryClippedAndUploaded() throws IOException {
        signIn("13800000001");
        OtherSetActivity other = start(OtherSetActivity.class);
        Intent cameraIntent = opens(other, R.id.ry_logo, CameraActivity.class);
        CameraActivity camera = start(CameraActivity.class, cameraIntent);
        ListView sheet = find(dialog().getWindow().getDecorView(), ListView.class);
        // Chooses the second entry of the sheet, which starts a pick intent for the gallery.
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        Intent pick = nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A media URI whose row nothing inserted, so the app cannot resolve it to a picture.
        Uri gone = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 4242);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gone));
        assertEquals("图片选择错误", toast());

        // the gallery: a picture saved on the device, where the media provider says it is
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "gallery.png");
        // Inserting a row makes the media provider assign a file path, which is read from the DATA
        // column below.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File picture = new File(c.getString(0));
            picture.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // Writes a real 200 by 100 PNG at that path, so the app can decode the picked
                // picture.
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent[] clip = new Intent[1];
        // Waits until the clip screen's intent appears, since it may start after background work.
        waitFor(() -> (clip[0] = nextIntent()) != null);
        assertEquals(ClipPictureActivity.class.getName(), clip[0].getComponent().getClassName());
        answer(camera, clip[0], ClipPictureActivity.class, page -> click(page, R.id.tv_right_btn));
        assertTrue(camera.isFinishing());
        // The camera screen's result is handed back to the other-settings screen, which then
        // uploads the logo.
        shadowOf(other).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();

        String logo = server.shop.companies.get(0).companyLogo;
        assertTrue(logo, logo.contains("company_logo"));
        // The upload is stored under the same name the company record now points to, and it is not
        // empty.
        assertTrue(server.company.uploads.get(logo).length > 0);
    }

    @Test
    public void onlyTheAdministratorMayChangeTheLogo() {
        signIn("13800000002");
        click(start(OtherSetActivity.class), R.id.ry_logo);
        // For a non-administrator, tapping the logo starts no screen.
        assertNull(nextIntent());
    }

    @Test
    public void feedbackNeedsAllThreeFieldsCountsTheTextAndThanks() {
        signIn("13800000001");
        AdviceActivty advice = start(AdviceActivty.class);
        type(advice, R.id.et_content, "希望增加发票管理");
        // The count shows the characters typed, 8 here, against the limit of 500.
        assertEquals("8/500", text(advice, R.id.tv_count));
        type(advice, R.id.et_contact, "王经理");
        click(advice, R.id.tv_send);
        assertEquals("请填写联系电话", toast());
        // With the phone missing, nothing was sent to the server.
        assertTrue(server.personal.suggestions.isEmpty());
        type(advice, R.id.et_contactnum, "13800000001");
        click(advice, R.id.tv_send);
        // After sending, the rlty_nodata view is shown as the thank-you panel.
        assertEquals(View.VISIBLE, advice.findViewById(R.id.rlty_nodata).getVisibility());
        assertEquals("希望增加发票管理", server.personal.suggestions.get(0).get("content"));
        click(advice, R.id.tv_buy);
        assertTrue(advice.isFinishing());
    }

    /**
     * Searches depth-first from root and returns the first view of the given type, in pre-order,
     * or null if none is found.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
