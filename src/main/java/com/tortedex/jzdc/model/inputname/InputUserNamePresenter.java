/*
 * Drives the username screen. It keeps the phone, code and type from the launch intent, checks the
 * typed username and password, and then asks the model to register. The model calls back
 * onRequestCallBack. That method closes the loading dialog opened in handlerLogin. It then either
 * stores the new Account and opens the home screen, or shows the returned message.
 */
package com.tortedex.jzdc.model.inputname;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

public class InputUserNamePresenter extends InputUserNameContract.Presenter implements RequestListener {

    private String phone;
    private String code;
    private int type;

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        // Defaults to -1 when the intent has no type extra.
        type = intent.getIntExtra("type", -1);
    }

    @Override
    public void handlerLogin() {
        final String username = mView.getUserName();
        // A null username, or one shorter than 4 characters such as "abc", stops here with a toast
        // and no request is sent.
        if (username == null || username.length() < 4) {
            TToast.showLong(mView.getMyActivity(), "请设置4~20位非纯数字用户名");
            return;
        }
        // A username that StringUtils.isNumeric accepts is also refused, even when it is long
        // enough.
        if (StringUtils.isNumeric(username)) {
            TToast.showLong(mView.getMyActivity(), "请设置4~20位非纯数字用户名");
            return;
        }
        // A blank password, or one shorter than 6 characters, is refused. The view is asked for
        // the password again each time it is used.
        if (StringUtils.isBlank(mView.getPassword()) || mView.getPassword().length() < 6) {
            TToast.showLong(mView.getMyActivity(), "请设置6~20位字母及数字的组合密码");
            return;
        }
        // The dialog stays up until onRequestCallBack dismisses it, whatever the outcome.
        LoadDialogUtils.showDialog(mView.getMyActivity());
        // channel is "1" when type is 1, otherwise "0"
        mModel.registerPhone(phone, code, username, mView.getPassword(), type == Constant.InputCode.register ? "1" : "0", this);
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object obj) {
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        // The dialog is dismissed for any request code, but only REGISTER_PHONE results are acted
        // on.
        if (requestCode == InputUserNameModel.REGISTER_PHONE) {
            if (isSuccess) {
                // The cast only runs on success, where the model passes an Account.
                Account account = (Account) obj;
                AppApplication.getInstance().setAccount(account);
                HomeActivity.goInto(mView.getMyActivity());
                // Finishing removes this screen, so pressing back from home does not return to it.
                mView.getMyActivity().finish();
            } else {
                mView.setTextDesc(msg);
            }
        }
    }
}
