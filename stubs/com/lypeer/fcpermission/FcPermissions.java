// Stand-in for FcPermissions: asks Android for runtime permissions for an Activity or androidx Fragment
// host and reports them to the host's FcPermissionsCallbacks.
package com.lypeer.fcpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FcPermissions {

    private FcPermissions() {
    }

    /**
     * Held permissions go straight to onPermissionsGranted. Otherwise Android is asked for all of them
     * (after the rationale, where Android says to show one), and its answer comes back through
     * onRequestPermissionsResult, whose granted list then holds every granted one.
     */
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        Activity activity = activity(host);
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
                explain |= shouldShowRationale(host, perm);
            }
        }
        if (missing.isEmpty()) {
            ((FcPermissionsCallbacks) host).onPermissionsGranted(requestCode, new ArrayList<>(Arrays.asList(perms)));
        } else if (!explain) {
            ask(host, requestCode, perms);
        } else {
            new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(host, requestCode, perms))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                            ((FcPermissionsCallbacks) host).onPermissionsDenied(requestCode, missing))
                    .show();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) receiver;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /** Where Android will no longer ask for one of these, offers the app's settings screen; true if it did. */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String rationale, int positiveButton,
            int negativeButton, DialogInterface.OnClickListener negativeListener, List<String> deniedPerms) {
        Activity activity = activity(host);
        for (String perm : deniedPerms) {
            if (!shouldShowRationale(host, perm)) {
                new AlertDialog.Builder(activity).setMessage(rationale)
                        .setPositiveButton(positiveButton, (dialog, which) -> activity.startActivity(new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return true;
            }
        }
        return false;
    }

    private static Activity activity(Object host) {
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
    }

    private static boolean shouldShowRationale(Object host, String perm) {
        return host instanceof Fragment ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                : ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
    }

    private static void ask(Object host, int requestCode, String... perms) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }
}
