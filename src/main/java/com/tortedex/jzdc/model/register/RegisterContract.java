/*
 * Declares the register screen's Model, View and Presenter roles; the presenter is bound to one
 * View and one Model through BasePresenter and sits between them.
 */
package com.tortedex.jzdc.model.register;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

public interface RegisterContract {

    interface Model extends BaseModel {

        /**
         * Results come back through the listener under the model's request codes.
         */
        void getRegisterImg(RequestListener requestListener);   // 显示验证码

        /**
         * url picks the endpoint; uuid is the captcha id sent with the typed code.
         */
        void getUserCode(String uuid, String code, String phone, String url, RequestListener listener);// 获取用户验证码
    }

    interface View extends BaseView {

        void loadImgCode(String url);  // 加载图片的验证码

        String getUserPhone();  // 获取用户输入的手机号

        String getCode();  // 获取图片验证码

        boolean getCheckState();  // 是否同意协议

    }

    /**
     * Bound to a View and a Model through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getImgCode();

        public abstract void onPhoneTextChange(String phone);

        public abstract void handlerIntent(Intent intent);

        public abstract void handlerNext();

    }
}
