/*
 * Sends a phone registration to api/register/phone as a map of five string parameters. The outcome
 * is reported through the given RequestListener and tagged with REGISTER_PHONE.
 */
package com.tortedex.jzdc.model.inputname;

import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

public class InputUserNameModel implements InputUserNameContract.Model {
    /**
     * Request code passed with each callback from registerPhone, so a listener that serves several
     * requests can tell them apart.
     */
    public static final int REGISTER_PHONE = 1000;

    @Override
    public void registerPhone(String mobbile, String code, String username, String password, String channel, RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobbile);
        params.put("code", code);
        params.put("userName", username);
        params.put("password", password);
        params.put("channel", channel);
        NetWorkHelper.getNetApi().request("api/register/phone", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                L.e("手机注册:" + response.getData());
                // The response data is parsed into an Account, which is passed as the callback's
                // object on success.
                Account account = GsonUtils.getInstance().fromJson(response.getData(), Account.class);
                listener.onRequestCallBack(REGISTER_PHONE, true, response.getMsg(), account);
            }

            @Override
            public void onError(String msg, Throwable e) {
                super.onError(msg, e);
                // On failure the object is an empty string, not an Account, so listeners must
                // check isSuccess before casting.
                listener.onRequestCallBack(REGISTER_PHONE, false, msg, "");
            }
        });
    }
}
