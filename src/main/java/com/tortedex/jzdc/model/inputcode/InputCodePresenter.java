/*
 * Holds the code-entry flow. The launch extras fix which of three flows runs, and that type picks
 * the endpoint for both resending and checking the code. A check shows a loading dialog, and every
 * model callback dismisses it before routing. After a successful check it opens the home,
 * name-entry or password screen, then finishes this one. handlerIntent must run first, since the
 * other methods read the fields it sets.
 */
package com.tortedex.jzdc.model.inputcode;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.confirmpass.ConfirmPassActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.inputname.InputUserNameActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;

public class InputCodePresenter extends InputCodeContract.Presenter implements RequestListener {
    /**
     * Launch extras kept for the resend request and the next screens.
     */
    private String id;
    private String code;
    private String userphone;
    /**
     * The last completed code, forwarded to the name-entry or password screen after verification.
     */
    private String inputCode;
    private int type;

    @Override
    public void handlerIntent(Intent intent) {
        id = intent.getStringExtra("id");
        code = intent.getStringExtra("code");
        userphone = intent.getStringExtra("userphone");
        // A missing type falls back to the register flow.
        type = intent.getIntExtra("type", Constant.InputCode.register);
        mView.setUserPhone(userphone);
        // Starts a 60-second countdown as soon as the screen opens.
        mView.startCountDown(60 * 1000);
    }

    @Override
    public void getPhoneCode() {
        String url = "";
        switch (type) {
            //验证码登陆
            case Constant.InputCode.login:
                url = "api/code/loginSend";
                break;
            //注册
            case Constant.InputCode.register:
                url = "api/code/registerSend";
                break;
            //更新密码
            case Constant.InputCode.forgetPass:
                url = "api/code/passwordSend";
                break;
        }

        mModel.getUserCode(id, code, userphone, url, this);
        // The countdown restarts as soon as the request is queued, whatever its result.
        mView.startCountDown(60 * 1000);
    }

    @Override
    public void handlerInputComplete(String content) {
        inputCode = content;
        String url = "";
        switch (type) {
            case Constant.InputCode.login:
                url = "api/login/phone";
                break;
            case Constant.InputCode.register:
                url = "api/code/registerValid";
                break;
            case Constant.InputCode.forgetPass:
                url = "api/password/checkCode";
                break;
        }
        // The dialog stays up until onRequestCallBack dismisses it.
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.checkPhoneCode(userphone,content,url,this);

    }

    @Override
    protected void onStart() {

    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object data) {
        // Dismissed on every callback, including the resend result, which never showed a dialog.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case InputCodeModel.REGISTERSEND:
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(),"已成功发送验证码");
                }
                break;
            case InputCodeModel.REGISTERVALID:
                // A failed check returns without finishing, leaving the screen open for another
                // attempt.
                if (!isSuccess) return;
                switch (type) {
                    //验证码登陆
                    case Constant.InputCode.login:

                        //查询是否存在用户:如果返回-3则表示没有注册需进入注册流程
                        if (msg.equals("-3")) {
                            // The model reports an unregistered phone as success with msg "-3", so
                            // this branch sends the user to name entry with the phone and code.
                            InputUserNameActivity.goInto(mView.getMyActivity(),userphone,inputCode,type);
                        }else {
                            // On any other successful login the model has delivered an Account. It
                            // becomes the current account and is saved before the home screen
                            // opens.
                            Account account= (Account) data;
                            AppApplication.getInstance().setAccount(account);
                            account.saveOrUpdate();
                            HomeActivity.goInto(mView.getMyActivity());
                            mView.getMyActivity().finish();
                        }

                        break;
                    //注册
                    case Constant.InputCode.register:
                        InputUserNameActivity.goInto(mView.getMyActivity(),userphone,inputCode,type);
                        break;
                    //更新密码
                    case Constant.InputCode.forgetPass:
                        ConfirmPassActivity.goInto(mView.getMyActivity(),inputCode,userphone);
                        break;
                }
                // Every successful check ends this screen once the next one has been started.
                mView.getMyActivity().finish();
                break;
        }
    }
}
