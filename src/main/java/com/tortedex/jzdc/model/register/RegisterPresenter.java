/*
 * Validates the phone number, code and agreement checkbox from the register screen, then asks the
 * model to send a verification code to a login or a register endpoint, chosen by an intent flag.
 * The image-code request supplies the id that is later sent with the phone and code. Both requests
 * report back through onRequestCallBack, keyed by the model's request codes. handlerIntent should
 * run before handlerNext so that the endpoint and the next screen's mode match the caller's flag.
 */
package com.tortedex.jzdc.model.register;

import android.content.Intent;

import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.inputcode.InputCodeActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter implements RequestListener{
    private String userPhone;
    private String code;
    /**
     * Set only from the image-code response, then passed to the send request and to the code-entry
     * screen, so it stays null until getImgCode succeeds.
     */
    private String id;
    private boolean isLogin;
    @Override
    protected void onStart() {

    }

    private void getPhoneCode() {
        String sendInterface;
        // The flag comes from the launching intent and defaults to false, so a missing extra
        // selects the register endpoint.
        if(isLogin){
            sendInterface="api/code/loginSend";
        }else {
            sendInterface="api/code/registerSend";
        }
        // The loading dialog shown here is dismissed at the top of onRequestCallBack for every
        // result, including failures.
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.getUserCode(id,code,userPhone, sendInterface, this);
    }

    @Override
    public void handlerNext() {
        userPhone = mView.getUserPhone();
        code = mView.getCode();
        // Only the length is checked, so "1234567890" (10 characters) is rejected but any
        // 11-character or longer string passes.
        if (userPhone==null||userPhone.length()<11){
            TToast.showLong(mView.getMyActivity(),"请输入正确的手机号");
            return;
        }
        // A code shorter than 4 characters, or an empty one, stops here before any request is
        // made.
        if (code==null||code.length()<4){
            TToast.showLong(mView.getMyActivity(),"请输入正确的验证码");
            return;
        }
        if(!mView.getCheckState()){
            TToast.showLong(mView.getMyActivity(),"请勾选同意用户协议和保密协议");
            return;
        }
        getPhoneCode();
    }

    private String codeUrl;
    @Override
    public void getImgCode() {
        mModel.getRegisterImg(this);
    }

    @Override
    public void handlerIntent(Intent intent) {
        isLogin=intent.getBooleanExtra("isLogin",false);
    }

    @Override
    public void onPhoneTextChange(String phone) {

    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object object) {
        // Dismissed before the switch, so the dialog also closes for request codes that no case
        // handles.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case RegisterModel.REGISTER_IMGCODE:
                if(isSuccess){
                    handlerImgCode(object);
                }
                break;

            // A failed send leaves the user on this screen with no message from this method.
            case RegisterModel.REGISTERSEND:
                if(isSuccess){
                    TToast.showLong(mView.getMyActivity(),"已成功发送验证码");
                    // The same id, code and phone used for the request are forwarded, together
                    // with a mode constant derived from isLogin.
                    InputCodeActivity.goInto(mView.getMyActivity(),id,code,userPhone,isLogin?Constant.InputCode.login:Constant.InputCode.register);
                    mView.getMyActivity().finish();
                }
                break;
        }
    }

    private void handlerImgCode(Object object) {
        JSONObject mJSONObject;
        try {
            // Expects the result's string form to be JSON with "id" and "src". If "src" is
            // missing, id is already overwritten but no image is loaded; the exception is only
            // printed.
            mJSONObject = new JSONObject(object.toString());
            id=mJSONObject.getString("id");
            codeUrl=mJSONObject.getString("src");
            mView.loadImgCode(codeUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
