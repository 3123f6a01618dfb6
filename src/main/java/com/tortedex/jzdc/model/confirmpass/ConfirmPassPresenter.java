/*
 * Checks that the two entered passwords are filled and equal, then sends the update with the phone
 * and code taken from the intent. On success it reads a token from the response, stores an Account
 * with that token and the phone as username in AppApplication, and closes the screen.
 */
package com.tortedex.jzdc.model.confirmpass;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPassPresenter extends ConfirmPassContract.Presenter implements RequestListener {
    /**
     * Both are set by handlerIntent; null if the extras were absent.
     */
    private String code;
    private String userphone;

    @Override
    public void handlerIntent(Intent intent) {
        code = intent.getStringExtra("code");
        userphone = intent.getStringExtra("userphone");
    }

    @Override
    public void handlerLogin() {
        final String password = mView.getPassword();
        String confirmPass = mView.getConfirmPass();
        // Blank is checked before equality; "abc" and "abd" get the mismatch toast and no request
        // is sent.
        if (StringUtils.isBlank(password) || StringUtils.isBlank(confirmPass)) {
            TToast.showLong(mView.getMyActivity(), "请填写正确的密码");
            return;
        }
        if (!password.equals(confirmPass)) {
            TToast.showLong(mView.getMyActivity(), "两次密码输入不一致");
            return;
        }
        // Dismissed again in onRequestCallBack.
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.updatePassWord(userphone, code, password, confirmPass, this);
    }

    @Override
    protected void onStart() {

    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean success, String errorMsg, Object data) {
        // A failed update only dismisses the dialog and shows no message.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case ConfirmPassModle.PASSWORD_UPDATE:
                if (success) {
                    handlerData(data);
                }
                break;
        }
    }

    private void handlerData(Object data) {
        //登录成功
        JSONObject json = null;
        try {
            // data must be a JSON object text with a "token" key; otherwise JSONException is
            // caught, no account is stored and the screen stays open.
            json = new JSONObject(data.toString());
            String token = json.getString("token");
            Account account = new Account();
            account.setToken(token);
            account.setUsername(userphone);
            AppApplication.getInstance().setAccount(account);
            mView.getMyActivity().finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
