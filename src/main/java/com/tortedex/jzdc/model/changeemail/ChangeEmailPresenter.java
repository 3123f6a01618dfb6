/*
 * Validates the new-email form and calls the server. handlerGetCode requests a code for the typed
 * address. handlerCommit sends the address, the old-email code and the new code together.
 * handlerIntent must run first, as the activity's initData does, so the old code is set before a
 * commit. Requests run on an IO thread, and results come back on the main thread to
 * BaseSubscriber.
 */
package com.tortedex.jzdc.model.changeemail;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.utils.AccountValidatorUtil;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeEmailPresenter extends ChangeEmailContract.Presenter {

    /**
     * The code sent to the old email, already checked by BindEmailActivity.
     */
    private String code;

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        code = intent.getStringExtra("code");
    }

    @Override
    public void handlerGetCode() {
        String email = mView.getEmail();
        // A blank or malformed address stops here with a toast and no request.
        if (StringUtils.isBlank(email) || !AccountValidatorUtil.isEmail(email)) {
            TToast.showLong(mView.getMyActivity(), "请填写正确的邮箱账号");
            return;
        }
        // The countdown starts before the request is sent, whatever its outcome.
        mView.startCountDown();
        //获取验证码 1:修改邮箱
        HttpManager.getApiService()
                .sendNew(email, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                });
    }

    @Override
    public void handlerCommit() {
        String email = mView.getEmail();
        String newCode = mView.getNewCode();
        // Only presence is checked here. The address format is checked when a code is requested,
        // not on commit.
        if (StringUtils.isBlank(email) || StringUtils.isBlank(newCode)) {
            TToast.showLong(mView.getMyActivity(), "请把信息填写完整");
            return;
        }
        // code is the old-email code from the intent, and newCode is the one sent to the new
        // address.
        HttpManager.getApiService()
                .updateEmail(email, code, newCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // As on binding, the cached account takes the new email locally.
                        AppApplication.getInstance().getAccount().setEmail(email);
                        mView.getMyActivity().finish();
                    }
                });
    }
}
