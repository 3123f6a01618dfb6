/*
 * Sends the register screen's two requests through NetWorkHelper and reports each reply to a
 * RequestListener with a fixed code, so one listener can tell them apart.
 */
package com.tortedex.jzdc.model.register;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel implements RegisterContract.Model {

    /**
     * Passed as what to the listener to name the request a reply belongs to.
     */
    public static final int REGISTER_IMGCODE = 1000;  // 注册图形验证码
    public static final int REGISTERSEND = 1001;   // 注册发送手机验证码

    @Override
    public void getRegisterImg(RequestListener requestListener) {
        Map<String, String> map = new HashMap<>();
        // A fresh timestamp makes each captcha request's query differ.
        map.put("time", System.currentTimeMillis() + "");
        NetWorkHelper.getNetApi().requestByGet("api/captcha/img", map).enqueue(new NetCallBack() {
            // Only onSuccess is overridden here, so the listener hears of this request only when
            // it succeeds.
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                L.e("注册图片验证码" + httpResponse.getData());
                requestListener.onRequestCallBack(REGISTER_IMGCODE, true, httpResponse.getMsg(), httpResponse.getData());
            }
        });
    }


    /* 获取用户手机验证码 url 请求地址 */
    @Override
    public void getUserCode(String uuid, String code, String phone, String url, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);   // 手机号码
        map.put("code", code);   // 图片验证码
        // Sent as 1 on every call.
        map.put("codeValid", "1");  // 图形验证码写死1
        map.put("id", uuid);  // 验证码id
        // Unlike the captcha fetch, this goes through request rather than requestByGet, with the
        // caller's url.
        NetWorkHelper.getNetApi().request(url, map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                L.e("获取手机验证码:" + httpResponse.getData());
                listener.onRequestCallBack(REGISTERSEND, true, httpResponse.getMsg(), httpResponse.getData());
            }

            @Override
            public void onError(String errorMsg, Throwable ex) {
                super.onError(errorMsg, ex);
                // Errors report false with errorMsg as msg and an empty string as data.
                listener.onRequestCallBack(REGISTERSEND, false, errorMsg, "");
            }
        });
    }


}
