/*
 * Sends the login and captcha network requests and reports each result to a RequestListener. Each
 * result is tagged with LOGIN_INDEX or REGISTER_IMGCODE, and the presenter switches on that tag to
 * handle it.
 */
package com.tortedex.jzdc.model.login;

import android.util.Log;

import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;
import com.lanlato.common.utils.StringUtils;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginContract.Model {
    /**
     * Request codes passed back through onRequestCallBack so that one listener can tell the
     * replies apart.
     */
    public static final int LOGIN_INDEX = 1000;
    public static final int REGISTER_IMGCODE = 1001;

    @Override
    public void login(String userName, String password, String code, String vCodeId, final RequestListener listener) {
        Map<String, String> param = new HashMap<>();
        param.put("userName", userName);
        param.put("password", password);
        // The captcha fields are sent only when a code was entered, and id, the captcha id from
        // the last image request, goes along with the answer.
        if (!StringUtils.isBlank(code)) {
            param.put("code", code);
            param.put("id", vCodeId);
        }
        NetWorkHelper.getNetApi().request("api/login/index", param).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                Log.e("登录接口", response.getData());
                // On success the data string is parsed into an Account, which becomes the result
                // object.
                Account account = GsonUtils.getInstance().fromJson(response.getData(), Account.class);
                listener.onRequestCallBack(LOGIN_INDEX, true, response.getMsg(), account);
            }

            @Override
            public void onError(String s, Throwable e) {
                super.onError(s, e);
                // On failure the error text is passed as msg and an empty string as data, so the
                // listener may cast data only on success.
                listener.onRequestCallBack(LOGIN_INDEX, false, s, "");
            }
        });
    }

    /**
     * 获取图片验证码
     *
     * @param listener
     */
    @Override
    public void getImageCode(final RequestListener listener) {
        Map param = new HashMap<>();
        // The current time in milliseconds makes each request's query differ from the one before
        // it.
        param.put("time", System.currentTimeMillis()+"");
        // Only onSuccess is overridden, so a failed captcha request never reaches the listener and
        // is handled by NetCallBack's own onError.
        NetWorkHelper.getNetApi().requestByGet("api/captcha/img", param).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                L.e("注册图片验证码" + response.getData());
                listener.onRequestCallBack(REGISTER_IMGCODE, true, response.getMsg(), response.getData());
            }
        });
    }

    @Override
    public void checkImgCode(String code, RequestListener listener) {

    }
}
