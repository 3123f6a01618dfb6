/*
 * Static helpers that ask the PackageManager about an archive file on disk, or about the running
 * app itself: its display label and its version code.
 */
package com.lanlato.common.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppPackageUtils {

    /**
     * 安装包文件的包信息，不是有效的安装包时返回 null
     */
    public static PackageInfo getPackageInfo(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get 0 instead of an exception when the lookup of the app's own package
            // fails.
            return 0;
        }
    }
}
