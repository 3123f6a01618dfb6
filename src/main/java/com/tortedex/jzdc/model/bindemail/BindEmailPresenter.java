/*
 * Drives the bind-email screen in two modes chosen by the server. getEmailStatus fetches the
 * status, stores its integer email field in emailType and reshapes the view. handlerGetCode and
 * handlerCommit then branch on emailType. With 0, a code is sent to a newly entered address and
 * that address is bound. With 1, a code is requested without form input, the entered code is
 * checked, and it is handed on to ChangeEmailActivity. Every request subscribes on the io
 * scheduler and observes on the main thread, where the view is touched.
 */
package com.tortedex.jzdc.model.bindemail;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.model.changeemail.ChangeEmailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.utils.AccountValidatorUtil;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailPresenter extends BindEmailContract.Presenter {

    /**
     * Holds 0 when no email is bound and 1 when one is. It stays 0 until getEmailStatus succeeds,
     * so earlier taps take the unbound paths, and any other value makes both actions do nothing
     * because neither switch has a default.
     */
    private int emailType;


    @Override
    protected void onStart() {

    }

    @Override
    public void handlerCommit() {
        switch (emailType) {
            case 0:
                handlerUnboundCommit();
                break;
            case 1:
                handlerBoundNext();
                break;
        }
    }

    /**
     * Bound mode: et_input1 holds the code sent for the current email. The flow moves on only
     * after valid accepts that code; it then passes the code to ChangeEmailActivity and finishes
     * this screen so that back does not return here.
     */
    private void handlerBoundNext() {
        String input1Text = mView.getInput1Text();

        if (StringUtils.isBlank(input1Text)) {
            TToast.showLong(mView.getMyActivity(), "请把信息填写完整");
            return;
        }

        HttpManager.getApiService()
                .valid(input1Text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        ChangeEmailActivity.goInto(mView.getMyActivity(), input1Text);
                        mView.getMyActivity().finish();
                    }
                });

    }

    /**
     * Unbound mode: input 1 is the new address and input 2 is the code. After initEmail succeeds,
     * the cached account email is updated in AppApplication so that the app sees the new address
     * without reloading it.
     */
    private void handlerUnboundCommit() {
        String input1Text = mView.getInput1Text();
        String input2Text = mView.getInput2Text();

        if (StringUtils.isBlank(input1Text) || StringUtils.isBlank(input2Text)) {
            TToast.showLong(mView.getMyActivity(), "请把信息填写完整");
            return;

        }

        HttpManager.getApiService()
                .initEmail(input1Text, input2Text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        AppApplication.getInstance().getAccount().setEmail(input1Text);
                        mView.getMyActivity().finish();
                    }
                });

    }

    @Override
    public void handlerGetCode() {
        switch (emailType) {
            case 0:
                getCodeUnbound();
                break;
            case 1:
                getCodeBound();
                break;
        }
    }

    private void getCodeBound() {
        String email = AppApplication.getInstance().getAccount().getEmail();
        // The countdown starts before send is issued, so it runs whether or not the request
        // succeeds.
        mView.startCountDown();
        HttpManager.getApiService()
                .send()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {});
    }

    private void getCodeUnbound() {
        String input1Text = mView.getInput1Text();

        // The address must be non-blank and must pass AccountValidatorUtil.isEmail before a code
        // is requested, so an invalid entry never starts the countdown.
        if (StringUtils.isBlank(input1Text) || !AccountValidatorUtil.isEmail(input1Text)) {
            TToast.showLong(mView.getMyActivity(), "请填写正确的邮箱账号");

            return;
        }

        mView.startCountDown();

        //获取验证码 0:绑定邮箱
        HttpManager.getApiService()
                .sendNew(input1Text, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                });
    }

    @Override
    public void getEmailStatus() {
        HttpManager.getApiService()
                .getEmailStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc())
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        JSONObject jo = null;
                        try {
                            // The mapped result is turned into text and reparsed as JSON, so it
                            // must carry an integer email key. A JSONException is only printed,
                            // which leaves emailType at its previous value and the title unset.
                            jo = new JSONObject(o.toString());
                            emailType = jo.getInt("email");
                            initView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Applies emailType to the view. With 0, both fields stay and the set-email title is shown;
     * with 1, the title changes and the form collapses to the code field.
     */
    private void initView() {
        switch (emailType) {
            case 0://未绑定邮箱
                mView.setTitle("设置绑定邮箱");
                break;
            case 1:
                mView.setTitle("修改绑定邮箱");
                mView.hideInputEmail();
                break;
        }
    }

}
