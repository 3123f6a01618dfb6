/*
 * Runs the network calls of the captcha step and reports each result to a RequestListener under a
 * request code. getRegisterImg asks for a captcha image by GET. getUserCode sends the typed code,
 * the phone and the captcha id to the path it is given. Both pass the response message and data
 * through unchanged.
 */
package com.tortedex.jzdc.model.fgpasscode;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

//忘记密码输入验证码
public class ForgetpassCodeModel implements ForgetpassCodeContract.Model {
    /**
     * These request codes let one listener tell the two kinds of response apart in
     * onRequestCallBack.
     */
    public static final int REGISTER_IMGCODE = 1000;//获取图片验证码
    public static final int REGISTERSEND = 1001;

    @Override
    public void getRegisterImg(RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        // The current time is sent as a parameter, so each image request carries a distinct value.
        map.put("time", "" + System.currentTimeMillis());
        NetWorkHelper.getNetApi().requestByGet("api/captcha/img", map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                L.e("图片验证码" + httpResponse.getData());
                listener.onRequestCallBack(REGISTER_IMGCODE, true, httpResponse.getMsg(), httpResponse.getData());
            }
        });
    }

    @Override
    public void getUserCode(String id, String code, String phone, String function, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("codeValid", "1");
        map.put("id", id);
        NetWorkHelper.getNetApi().request(function, map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                L.e("获取手机验证码:" + httpResponse.getData());
                listener.onRequestCallBack(REGISTERSEND, true, httpResponse.getMsg(), httpResponse.getData());
            }

            @Override
            public void onError(String msg, Throwable exception) {
                super.onError(msg, exception);
                // On failure the listener gets false, the error message and an empty data string.
                listener.onRequestCallBack(REGISTERSEND, false, msg, "");
            }
        });
    }
}
