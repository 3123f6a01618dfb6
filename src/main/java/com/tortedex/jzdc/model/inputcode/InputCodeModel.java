/*
 * Sends the two code requests as parameter maps through NetWorkHelper, with the endpoint path
 * supplied by the caller. Each outcome is reported to the given listener under REGISTERSEND for
 * sending or REGISTERVALID for checking.
 */
package com.tortedex.jzdc.model.inputcode;

import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

public class InputCodeModel implements InputCodeContract.Model {
    /**
     * Request codes that the presenter switches on in onRequestCallBack.
     */
    public static final int REGISTERSEND = 1000;
    public static final int REGISTERVALID = 1001;

    @Override
    public void getUserCode(String id, String code, String userphone, String api, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userphone);
        map.put("code", code);
        // codeValid is always sent as "1"; id and code are passed through from the launch extras.
        map.put("codeValid", "1");
        map.put("id", id);
        NetWorkHelper.getNetApi().request(api, map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                L.e("获取手机验证码:" + response.getData());
                listener.onRequestCallBack(REGISTERSEND, true, response.getMsg(), response.getData());
            }

            @Override
            public void onError(String error, Throwable e) {
                super.onError(error, e);
                // Failures report the error text as msg and an empty string as data.
                listener.onRequestCallBack(REGISTERSEND, false, error, "");
            }
        });
    }

    @Override
    public void checkPhoneCode(String phone, String code, String api, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        NetWorkHelper.getNetApi().request(api, map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                L.e("验证手机验证码:" + response.getData());
                // Only response codes 0 and -3 produce a callback, and -3 is reported as success
                // with msg set to "-3" so the caller can tell it apart. Any other code reaches the
                // listener with no callback at all.
                if (response.getCode() == 0) {
                    // The registration and password-check paths report success with empty data;
                    // any other path, such as phone login, has its data parsed into an Account.
                    if (api == "api/code/registerValid" || api == "api/password/checkCode") {
                        listener.onRequestCallBack(REGISTERVALID, true, response.getMsg(), "");
                    } else {
                        Account account = GsonUtils.getInstance().fromJson(response.getData(), Account.class);
                        listener.onRequestCallBack(REGISTERVALID, true, response.getMsg(), account);
                    }

                } else if (response.getCode() == -3) {
                    // -3: 用户未注册
                    listener.onRequestCallBack(REGISTERVALID, true, "-3", response.getData());
                }
            }

            @Override
            public void onError(String error, Throwable e) {
                super.onError(error, e);
                // Failures report the error text as msg and an empty string as data.
                listener.onRequestCallBack(REGISTERVALID, false, error, "");
            }
        });
    }
}
