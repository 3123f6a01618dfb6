/*
 * Handles the text input screen. handIntent maps the launch type to a title and a profile field
 * name. handlerCommit sends that field with the typed text through HttpManager's profile call, and
 * on success hands the text back to the view as the result.
 */
package com.tortedex.jzdc.model.inputtext;

import android.content.Intent;

import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InputTextPresenter extends InputTextContract.Presenter {
    /**
     * Null until handIntent sees one of the two known types.
     */
    private String field;
    @Override
    protected void onStart() {

    }

    @Override
    public void handIntent(Intent intent) {
        int type = intent.getIntExtra("type",-1);
        // type selects which profile field is edited
        switch (type){
            case Constant.InputText.username:
                mView.setTitle("联系人姓名");
                field = "contact";
                break;
            case Constant.InputText.tel:
                field = "tel";
                mView.setTitle("联系人电话");
                break;
        }
    }

    @Override
    public void handlerCommit() {
        final String intputText = mView.getIntputText();
        // Blank text, which includes spaces only because the view trims, stops here with a toast
        // and no request is sent.
        if (StringUtils.isBlank(intputText)){
            TToast.showLong(mView.getMyActivity(),"请把信息填写完整");
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, so
        // handlerNext can touch the view.
        HttpManager.getApiService().profile(field,intputText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object obj) {
                        // Uses the text captured before the request instead of reading the input
                        // field again.
                        mView.setDataResult(intputText);
                    }

                });
    }
}
