/*
 * Checks a phone number with the server for password recovery and reports the result to the
 * listener under PASSWORD_CHECKPHONE. The number is sent as "phone" to api/password/checkPhone. On
 * success the response message and data are passed on unchanged.
 */
package com.tortedex.jzdc.model.forgetpass;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

public class ForgetpassModel implements ForgetpassContract.Model {
    /**
     * Request code the presenter matches in onRequestCallBack.
     */
    public static final int PASSWORD_CHECKPHONE = 100;//忘记密码验证手机号

    @Override
    public void checkPhone(String userPhone, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userPhone);
        NetWorkHelper.getNetApi().request("api/password/checkPhone", map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                L.e("验证手机号" + httpResponse.getData());
                // This callback overrides only onSuccess, so only a success is reported to the
                // listener from here.
                listener.onRequestCallBack(PASSWORD_CHECKPHONE, true, httpResponse.getMsg(), httpResponse.getData());
            }
        });
    }
}
