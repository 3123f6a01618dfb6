/*
 * Posts a password update with phone, code and both passwords to "api/password/update", then
 * reports either outcome to the listener under PASSWORD_UPDATE.
 */
package com.tortedex.jzdc.model.confirmpass;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

public class ConfirmPassModle implements ConfirmPassContract.Model {
    /**
     * Request code echoed to the listener so the presenter can tell which call replied.
     */
    public static final int PASSWORD_UPDATE = 100;
    @Override
    public void updatePassWord(String phone, String code, String password, String confirmPassword, final RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code",code);
        map.put("password",password);
        map.put("confirmPassword",confirmPassword);
        // Sent asynchronously; the listener is called later from the callback.
        NetWorkHelper.getNetApi().request("api/password/update", map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                L.e("确认密码"+response.getData());
                // Success hands on the server message and raw data.
                listener.onRequestCallBack(PASSWORD_UPDATE, true, response.getMsg(), response.getData());
            }

            @Override
            public void onError(String message, Throwable t) {
                super.onError(message, t);
                // On error the data is an empty string, not null.
                listener.onRequestCallBack(PASSWORD_UPDATE, false, message, "");
            }
        });
    }
}
