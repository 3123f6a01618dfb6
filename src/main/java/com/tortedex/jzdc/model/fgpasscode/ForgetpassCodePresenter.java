/*
 * Drives the captcha step. It keeps the phone from the intent, the captcha id from the latest
 * image response and the typed code, because the next screen needs all three. Image responses
 * update id and the shown image. Submitting checks that the code is not blank, shows a loading
 * dialog and asks the server to send a code to the phone. A successful send opens
 * InputCodeActivity in forgetPass mode and closes this screen.
 */
package com.tortedex.jzdc.model.fgpasscode;

import android.content.Intent;

import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.inputcode.InputCodeActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetpassCodePresenter extends ForgetpassCodeContract.Presenter implements RequestListener {

    /**
     * Set only by handlerImgCode; it stays null until an image response has been parsed.
     */
    private String id;
    private String userPhone;
    private String code;

    @Override
    public void handlerIntent(Intent intent) {
        userPhone = intent.getStringExtra("userPhone");
        // Fetches the first captcha as soon as the phone is known.
        mModel.getRegisterImg(this);
    }

    @Override
    public void getImgCode() {
        mModel.getRegisterImg(this);
    }

    //下一步
    @Override
    public void handlerNext() {
        code = mView.getCode();
        // Blank input stops here with a toast and sends no request.
        if (StringUtils.isBlank(code)) {
            TToast.showLong(mView.getMyActivity(), "请输入完整的验证码");
            return;
        }
        LoadDialogUtils.showDialog(mView.getMyActivity());
        // The dialog shown above is closed in onRequestCallBack.
        mModel.getUserCode(id, code, userPhone, "api/code/passwordSend", this);
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object obj) {
        // Closes the loading dialog for each response, whether or not it succeeded.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case ForgetpassCodeModel.REGISTER_IMGCODE://获取图片验证码
                if (isSuccess) {
                    handlerImgCode(obj);
                }
                break;
            case ForgetpassCodeModel.REGISTERSEND:
                // A failed send leaves the screen open, and msg is not shown here.
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(), "已成功发送验证码");
                    InputCodeActivity.goInto(mView.getMyActivity(), id, code, userPhone, Constant.InputCode.forgetPass);
                    mView.getMyActivity().finish();
                }
                break;
        }
    }

    //得到图片验证
    private void handlerImgCode(Object obj) {
        try {
            // Expects the data as a JSON object with string fields "id" and "src". A missing "id"
            // throws before anything changes. A missing "src" throws after id is updated but
            // before the image changes. In both cases the exception is only printed.
            JSONObject jsonObject = new JSONObject(obj.toString());
            id = jsonObject.getString("id");
            String src = jsonObject.getString("src");
            mView.loadImgCode(src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {

    }
}
