/*
 * Runs the change-phone flow. It keeps oldCode from the launch intent and the id of the current
 * image captcha, requests an SMS code for the new number, and submits the number, captcha answer,
 * oldCode, SMS code and captcha id in one bind call. Every request subscribes on the io scheduler
 * and observes on the main thread.
 */
package com.tortedex.jzdc.model.bindphone;

import android.content.Intent;

import com.tortedex.jzdc.bean.ImgCode;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends BindPhoneContract.Presenter {

    /**
     * oldCode is set once by handlerIntent, and id is replaced by each captcha response and stays
     * null until the first one arrives.
     */
    private String oldCode;
    private String id;


    @Override
    protected void onStart() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        oldCode = intent.getStringExtra("oldCode");
    }

    @Override
    public void getCode() {
        String newPhone = mView.getNewPhone();

        // Only blankness and a minimum length of 11 are checked: a ten-character entry is
        // rejected, while any trimmed entry of 11 or more characters passes.
        if (StringUtils.isBlank(newPhone) || newPhone.length() < 11) {
            TToast.showLong(mView.getMyActivity(), "请输入正确的手机号");
            return;
        }

        HttpManager.getApiService()
                .newPhoneSend(newPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // The countdown starts only after newPhoneSend succeeds, so a failed
                        // request can be retried at once.
                        mView.startCountDown();
                    }
                });
    }

    @Override
    public void handlerCommit() {
        String code = mView.getCode();
        String newPhone = mView.getNewPhone();
        String imgCode = mView.getImgCode();
        // All three inputs must be non-blank; oldCode and id are not checked here and are sent as
        // they are, even when null.
        if (StringUtils.isBlank(code) || StringUtils.isBlank(newPhone) || StringUtils.isBlank(imgCode)) {
            TToast.showLong(mView.getMyActivity(), "请把信息填写完整");
            return;
        }

        HttpManager.getApiService()
                .bind(newPhone, imgCode, oldCode, code, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {

                        mView.getMyActivity().finish();
                    }
                });
    }

    @Override
    public void getImgCode() {

        HttpManager.getApiService()
                .getImgCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<ImgCode>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(ImgCode imgCode) {
                        // Storing id with each new image keeps the submitted id matched to the
                        // captcha currently on screen.
                        id = imgCode.getId();
                        String src = imgCode.getSrc();
                        mView.setImageCode(src);
                    }
                });
    }
}
