/*
 * Contract for the confirm-password screen: what the view supplies, the update call the model
 * makes, and the two presenter entry points.
 */
package com.tortedex.jzdc.model.confirmpass;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

public interface ConfirmPassContract {

    interface View extends BaseView {
        String getPassword();

        String getConfirmPass();
    }

    interface Model extends BaseModel {
        /**
         * 更改密码
         */
        void updatePassWord(String phone, String code, String password, String confirmPassword, RequestListener requestListener);
    }

    //参数一：继承BaseView，写明 View 的泛型
    //参数二：继承BaseModel，写明 Model 的泛型
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Must run before handlerLogin, since it supplies the phone and code the update needs.
         */
        public abstract void handlerIntent(Intent intent);

        public abstract void handlerLogin();
    }
}
