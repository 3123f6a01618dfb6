/*
 * Drives the settings screen: the two authentication taps open AttestActivity with a type of 0 or
 * 1, and the invitation flow runs in two requests. handlerInvite verifies the code taken from the
 * clicked view's tag and stores it, then confirmInvite resends that stored code. The order
 * matters, since confirmInvite sends whatever code the last handlerInvite stored, null if none
 * ran. Both requests run on the io scheduler and deliver on the main thread.
 */
package com.tortedex.jzdc.model.approve;

import android.view.View;

import com.tortedex.jzdc.bean.Invite;
import com.tortedex.jzdc.model.attest.AttestActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApprovePresenter extends ApproveContract.Presenter {

    /**
     * Last chosen authentication type; it is only passed on to AttestActivity.
     */
    private int type;

    /**
     * Set by handlerInvite and read by confirmInvite; a newer verification overwrites it.
     */
    private String code;

    @Override
    protected void onStart() {
    }

    @Override
    public void handlerCorporateClick() {
        // 0 is the corporate entry and 1 the principal entry, as the two handlers assign them.
        type = 0;
        AttestActivity.goInto(type, mView.getMyActivity());
    }

    @Override
    public void handlerPrincipalClick() {
        type = 1;
        AttestActivity.goInto(type, mView.getMyActivity());
    }

    @Override
    public void handlerInvite(View view) {
        // The tag must be a String; another type throws a ClassCastException, and a missing tag
        // gives a null code.
        code = (String) view.getTag();
        HttpManager.getApiService().invitationVerify(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<Invite>())
                .subscribe(new BaseSubscriber<Invite>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Invite invite) {
                        mView.showNextInvite(invite);
                    }
                });
    }

    @Override
    public void confirmInvite() {
        HttpManager.getApiService().invitationConfirm(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object response) {
                        // The result is set before finish so it reaches the launching screen.
                        mView.setResultToData();
                        mView.getMyActivity().finish();
                    }
                });
    }

    @Override
    public void handlerDialogSelector(View view) {
    }
}
