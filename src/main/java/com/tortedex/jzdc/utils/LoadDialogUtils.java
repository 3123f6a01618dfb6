/*
 * Keeps at most one loading dialog in a static field, which is shared by every activity that calls
 * it.
 */
package com.tortedex.jzdc.utils;

import android.app.Activity;

import com.tortedex.jzdc.widget.LoadingDialog;

/**
 * 网络请求时的加载框，同一时间只显示一个
 */
public class LoadDialogUtils {
    private static LoadingDialog mDialog;

    public static void showDialog(Activity activity) {
        // A dialog cannot be shown on a missing or finishing activity, so nothing happens in that
        // case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // The same activity keeps its current dialog. A different activity's dialog is
            // dismissed and replaced.
            if (mDialog.getOwnerActivity() == activity) {
                return;
            }
            mDialog.dismiss();
        }
        // Cancelable, so the user can close it with the back key.
        mDialog = new LoadingDialog.Bulider(activity)
                .setMessage("加载中...")
                .setMessageVisible(true)
                .setCancelable(true)
                .create();
        mDialog.setOwnerActivity(activity);
        mDialog.show();
    }

    /**
     * Dismisses whichever dialog is current and clears the reference, so the next showDialog
     * builds a new one.
     */
    public static void dismissDialog(Activity activity) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
