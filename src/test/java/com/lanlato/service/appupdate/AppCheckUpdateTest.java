/*
 * Each test drives a library call, runs the main looper through the base class helpers and checks
 * what reached the callback or the system. check() sends the version request and waits until the
 * callback has stored a result. The download test acts for the download manager: it writes the
 * file, marks the request done and broadcasts completion, then reads the install intent.
 */
package com.lanlato.service.appupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lanlato.common.framework.androidknife.AndroidKnife;
import com.lanlato.common.utils.PreferencesUtils;
import com.lanlato.common.widget.camera.FocusView;
import com.lanlato.common.widget.dialog.widget.LoaddingDialog;
import com.tortedex.jzdc.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common library's update check (through AndroidKnife's HTTP get) and the download it starts,
 * AndroidKnife's file writes, the loading dialog and the camera overlay.
 */
public class AppCheckUpdateTest extends AppTestCase {

    /**
     * One-element arrays let the anonymous callback store its results. JUnit makes a new instance
     * for each test, so they start empty every time.
     */
    private final AppVersion[] found = new AppVersion[1];
    private final boolean[] newer = new boolean[1];

    private void check() {
        new AppCheckUpdate().checkNewVerison(app, "http://api.example/app/version.json", new AppCheckUpdate.ICheckAppNewVersionEvent() {
            @Override
            public void onSuccess(boolean isNewVersion, AppVersion newVersion) {
                newer[0] = isNewVersion;
                found[0] = newVersion;
            }

            @Override
            public void onFail(Exception e) {
                // A failure throws instead of filling found, so waitFor never takes it for an
                // answer.
                throw new AssertionError(e);
            }
        });
        waitFor(() -> found[0] != null);
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledOnceTheDownloadCompletes() throws IOException {
        check();
        assertTrue(newer[0]);
        assertEquals(20201015, found[0].getVersionCode());

        new ApkDownLoadService().downLoadApk(app, found[0], Environment.DIRECTORY_DOWNLOADS, "jzdc.apk");
        // The service keeps the request's id under downloadId in the shared preferences; the
        // default of -1 would match no request.
        long id = app.getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals(Uri.parse(found[0].getUrl()), shadowOf(request).getUri());

        // the system's download manager fetches the file and reports it done
        File apk = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/jzdc.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("update package".getBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the stored id so the app's receiver can find this download, and
        // settle() runs the looper until the receiver has acted.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // passed to the installer through the app's FileProvider, which it may read
        assertEquals("content://com.tortedex.jzdc.FileProvider/external/" + Environment.DIRECTORY_DOWNLOADS + "/jzdc.apk",
                install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theInstalledVersionIsNotNew() {
        // The server now reports version code 20200922, which the check must not treat as newer
        // than the installed app.
        server.personal.appVersion.put("versionCode", 20200922);
        check();
        assertEquals(false, newer[0]);
    }

    @Test
    public void writingAFileWhoseFolderIsMissingReportsFailure() {
        Boolean[] written = new Boolean[1];
        // The result is boxed so that null means the callback has not run yet; waitFor loops until
        // it arrives.
        AndroidKnife.getFileUtils().writeString("1.0.40", new File(app.getCacheDir(), "missing/version.txt").getPath(),
                ok -> written[0] = ok);
        waitFor(() -> written[0] != null);
        assertEquals(false, written[0]);
    }

    @Test
    public void theLoadingDialogKeepsItsSpinnerWithoutACustomDrawable() {
        LoaddingDialog dialog = new LoaddingDialog(app).msg("加载中");
        dialog.show();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Walks down from content through the first child at three levels to reach the progress
        // bar, so a change in the dialog's view nesting breaks this cast.
        ProgressBar bar = (ProgressBar) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertNotNull(bar.getIndeterminateDrawable());
    }

    @Test
    public void theCameraOverlaySkipsTheZoomLabelWhileItHasNoSurface() {
        // The view is never attached and has no surface; the test passes as long as drawing the
        // zoom label throws nothing.
        new FocusView(app, null).drawZoomRect(5);
    }
}
