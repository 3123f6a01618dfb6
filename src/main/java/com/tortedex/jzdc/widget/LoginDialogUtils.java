/*
 * Checks whether the application holds a logged-in account and, if it does not, shows a login
 * prompt and returns false. The two overloads build the same EcarDialog and differ only in the
 * first button listener: one forwards the click to the caller's listener, and the other only
 * closes the prompt. Both share the static loginDailog field, so a prompt that is still showing is
 * dismissed before the new one replaces it.
 */
package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.model.register.RegisterActivity;

public class LoginDialogUtils {
    /**
     * Last prompt built by either overload. It stays referenced after it is dismissed and is
     * replaced on the next call made while logged out.
     */
    public static EcarDialog loginDailog;


    /**
     * Returns true at once when an account exists. Otherwise it shows the prompt and returns
     * false, so callers should stop their action on false. The first button calls listener.onClick
     * before dismissing, so listener must be non-null by the time that button is pressed.
     */
    public final static boolean isLogin(final Activity activity, final View.OnClickListener listener) {
        if (AppApplication.getInstance().getAccount() == null) {
            if (loginDailog != null && loginDailog.isShowing())
                loginDailog.dismiss();
            loginDailog = new EcarDialog(activity).setTextFirst("提示")
                    .setTextSecond("您尚未登录，是否去登录？", R.color.main_blue)
                    .setTextModel(8738)
                    .setBtnModel(17476)
                    .setBtnListener(new EcarDialog.OnClickBtnListener() {

                        @Override
                        public void onClick(EcarDialog dialog, View v) {
                            listener.onClick(v);
                            dialog.dismiss();
                        }
                    })
                    .setBtnListener(new EcarDialog.OnClickBtnListener() {

                        @Override
                        public void onClick(EcarDialog dialog, View v) {
                            RegisterActivity.goInto(activity,true);
                            dialog.dismiss();

                        }
                    });
            // Shown only after both listeners are attached.
            loginDailog.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否已登录，未登录时弹框提示去登录
     */
    public final static boolean isLogin(final Activity activity) {
        // Same check and prompt as the two-argument overload, but the first button only closes the
        // dialog, so the false return is all the caller learns.
        if (AppApplication.getInstance().getAccount() == null) {
            if (loginDailog != null && loginDailog.isShowing())
                loginDailog.dismiss();
            loginDailog = new EcarDialog(activity).setTextFirst("提示")
                    .setTextSecond("您尚未登录，是否去登录？", R.color.main_blue)
                    .setTextModel(8738)
                    .setBtnModel(17476)
                    .setBtnListener(new EcarDialog.OnClickBtnListener() {

                        @Override
                        public void onClick(EcarDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .setBtnListener(new EcarDialog.OnClickBtnListener() {

                        @Override
                        public void onClick(EcarDialog dialog, View v) {
                            RegisterActivity.goInto(activity,true);
                            dialog.dismiss();
                        }
                    });
            loginDailog.show();
            return false;
        } else {
            return true;
        }
    }
}
