/*
 * Runs the network side of the phone change. getCode asks the server to send a code and, on
 * success, starts the view's countdown. handlerCommit checks the entered code, and once the server
 * accepts it, opens BindPhoneActivity with that code and closes this screen. Both requests run on
 * the io scheduler and deliver results on the main thread.
 */
package com.tortedex.jzdc.model.changephone;

import com.tortedex.jzdc.model.bindphone.BindPhoneActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhonePresenter extends ChangePhoneContract.Presenter {
    @Override
    protected void onStart() {

    }

    @Override
    public void getCode() {
        // The countdown starts only from handlerNext, so it does not run when the send request
        // fails.
        HttpManager.getApiService().oldPhoneSend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        mView.startCountDown();
                    }
                });
    }

    @Override
    public void handlerCommit() {
        String code = mView.getCode();
        // Empty or whitespace-only input shows a toast and makes no request.
        if (StringUtils.isBlank(code)) {
            TToast.showLong(mView.getMyActivity(), "请输入验证码");
            return;
        }
        HttpManager.getApiService().oldPhoneValid(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // The verified code is handed to the next screen. Finishing afterwards
                        // removes this screen from the back stack.
                        BindPhoneActivity.goInto(mView.getMyActivity(),code);
                        mView.getMyActivity().finish();
                    }
                });
    }
}
