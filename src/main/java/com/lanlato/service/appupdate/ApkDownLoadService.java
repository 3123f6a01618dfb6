/*
 * Downloads an update APK through the system DownloadManager and opens the package installer when
 * the download finishes. downLoadApk first looks for an earlier download at the target path. If
 * its version code matches the requested version it installs that file at once; otherwise it
 * deletes the file and queues a new request. The queued id is kept in a field and in preferences,
 * and an inner receiver registered for download-complete broadcasts matches that id, checks the
 * final status and installs from the same path. The folder and file names are static fields that
 * downLoadApk overwrites, so the receiver reads whatever the last call set.
 */
package com.lanlato.service.appupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.lanlato.common.device.AppPackageUtils;
import com.lanlato.common.io.FileUtils;
import com.lanlato.common.utils.PreferencesUtils;

import java.io.File;

public class ApkDownLoadService {

    /**
     * Default values; every downLoadApk call replaces both static names with its own arguments.
     */
    public static String DOWNLOAD_FOLDER_NAME = "yanche";

    /**
     * 保存文件名称
     */
    public static String DOWNLOAD_FILE_NAME = "yanche.apk";
    private DownloadManager downloadManager;
    /**
     * Zero until a request is queued; the receiver compares each incoming id against this value.
     */
    private long downloadId = 0;

    public static final String KEY_NAME_DOWNLOAD_ID = "downloadId";

    /**
     * 下载APK
     *
     * @param context
     * @param version
     * @param downloadFolder
     * @param saveFileName
     */
    public void downLoadApk(Context context, AppVersion version, String downloadFolder, String saveFileName) {
        DOWNLOAD_FOLDER_NAME = downloadFolder;
        DOWNLOAD_FILE_NAME = saveFileName;
        // For example, folder "yanche" and file "yanche.apk" give "<external storage
        // root>/yanche/yanche.apk", the same place setDestinationInExternalPublicDir writes to.
        String downfilePath = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator).append(DOWNLOAD_FOLDER_NAME).append(File.separator).append(DOWNLOAD_FILE_NAME)
                .toString();
        File file = new File(downfilePath);
        File parentFile = file.getParentFile();
        // Creates missing folders up front so the destination directory exists before anything is
        // written there.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        //如果文件已经下载过，并且是同一个版本，直接调用安装
        if (FileUtils.isFileExist(downfilePath)) {
            PackageInfo info = AppPackageUtils.getPackageInfo(context, downfilePath);
            //如果版本号相同,直接安装
            if (info != null && info.versionCode == version.getVersionCode()) {
                install(context, downfilePath);
                return;
            } else {
                FileUtils.deleteFile(downfilePath);
            }
        }
        String appName = AppPackageUtils.getAppName(context);
        downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(version.getUrl()));
        request.setDestinationInExternalPublicDir(DOWNLOAD_FOLDER_NAME,
                DOWNLOAD_FILE_NAME);
        request.setTitle(appName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);
        downloadId = downloadManager.enqueue(request);
        PreferencesUtils.putLong(context, KEY_NAME_DOWNLOAD_ID, downloadId);
        CompleteReceiver completeReceiver = new CompleteReceiver();
        // Each call registers a new receiver, which unregisters itself only after it sees its own
        // download id.
        context.registerReceiver(completeReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 安装软件的Intent
     *
     * @param context
     * @param path    软件的路径
     */
    public static boolean install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(path);
        // Rejects a missing, non-regular or empty file and returns false without starting any
        // activity.
        if (apkFile.length() <= 0 || !apkFile.exists()
                || !apkFile.isFile()) {
            return false;
        }
        Uri uri = Uri.parse("file://" + path);
        // From Android N on, file URIs cannot be passed to another app, so the installer gets a
        // content URI from the app's FileProvider and the right to read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        // Starting an activity from a context that is not an Activity, such as a receiver's
        // context, requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManagerPro downloadManagerPro = new DownloadManagerPro(
                    downloadManager);
            long completeDownLoadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads return here before unregistering, so the receiver
            // stays registered until its own id arrives.
            if (completeDownLoadId != downloadId) {
                // 不是app的下载id，不做处理
                return;
            }
            context.unregisterReceiver(this);
            int status = downloadManagerPro.getStatusById(downloadId);
            // A download that did not succeed ends here with the receiver already unregistered, so
            // no install happens for that id.
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                return;
            }
            // 文件保存路径
            String path = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append(File.separator).append(DOWNLOAD_FOLDER_NAME).append(File.separator).append(DOWNLOAD_FILE_NAME)
                    .toString();
            install(context, path);
        }
    }
}
