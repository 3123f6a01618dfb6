/*
 * Sends feedback for the feedback screen: it reads content, name and phone from the view, rejects
 * the first blank one with a toast, and only when all three are filled posts them to
 * addSuggestion. The request runs on the io scheduler and its callback on the main thread, where
 * success switches the view to its success layout.
 */
package com.tortedex.jzdc.model.advice;

import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvicePresenter extends AdviceContract.Presenter {
    @Override
    protected void onStart() {
    }

    @Override
    public void handlerSend() {
        String content = mView.getContent();
        String contact = mView.getContact();
        String contactNum = mView.getContactNum();
        // Checks run in this order and each returns early, so only the first missing field is
        // reported.
        if (StringUtils.isBlank(content)) {
            TToast.showLong(mView.getMyActivity(), "请填写反馈的内容");
            return;
        }
        if (StringUtils.isBlank(contact)) {
            TToast.showLong(mView.getMyActivity(), "请填写称呼");
            return;
        }
        if (StringUtils.isBlank(contactNum)) {
            TToast.showLong(mView.getMyActivity(), "请填写联系电话");
            return;
        }

        // Arguments go in the order name, phone, content, not the order they are read above.
        HttpManager.getApiService().addSuggestion(contact,contactNum,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity(),true) {
                    @Override
                    public void handlerNext(Object response) {
                            mView.setSuccessLayout(true);
                    }
                });
    }

}
