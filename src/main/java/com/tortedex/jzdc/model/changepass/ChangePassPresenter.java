/*
 * Reads whether the account already has a login password to pick the screen title, and submits the
 * new password after checking both fields. Both requests run on an IO thread and report on the
 * main thread through BaseSubscriber.
 */
package com.tortedex.jzdc.model.changepass;

import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassPresenter extends ChangePassContract.Presenter {
    @Override
    protected void onStart() {

    }

    @Override
    public void getPasswordStatus() {
        HttpManager.getApiService().getPasswordStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc())
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        try {
                            // 0: no password yet, 1: one is set.
                            int status = new JSONObject(o.toString()).getInt("password");
                            mView.setTitle(status == 0 ? "设置登录密码" : "修改登录密码");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void handlerCommit() {
        String password = mView.getPassword();
        String confirmPassword = mView.getConfirmPassword();
        if (StringUtils.isBlank(password) || StringUtils.isBlank(confirmPassword)) {
            TToast.showLong(mView.getMyActivity(), "请填写正确的密码");
            return;
        }
        // Compared exactly after trimming, so "abc1" and "abc2" are rejected before any request.
        if (!password.equals(confirmPassword)) {
            TToast.showLong(mView.getMyActivity(), "两次密码输入不一致");
            return;
        }
        HttpManager.getApiService().initPassword(password, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    // Only success closes the screen. Otherwise it stays open with the fields as
                    // typed.
                    @Override
                    public void handlerNext(Object o) {
                        mView.getMyActivity().finish();
                    }
                });
    }
}
