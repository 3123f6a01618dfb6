/*
 * Defines the three roles of the login screen. The View supplies trimmed inputs and shows the
 * captcha. The Presenter reacts to clicks and to the launching intent. The Model makes the network
 * calls and answers through a RequestListener.
 */
package com.tortedex.jzdc.model.login;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

public interface LoginContract {
    interface View extends BaseView {

        void setImageCodeVisiable(boolean isVisiable);

        String getUserName();

        String getPassword();

        String getCode();

        void setImageCode(String url);
    }

    abstract class Presenter extends BasePresenter<LoginContract.View, LoginContract.Model> {

        public abstract void getImageCode();

        public abstract void handlerLogin();

        public abstract void handlerIntent(Intent intent);
    }

    interface Model extends BaseModel {

        void getImageCode(RequestListener listener);

        void checkImgCode(String code, RequestListener listener);

        /**
         * vCodeId is the id that came back with the last captcha image.
         */
        void login(String userName, String password, String code, String vCodeId, RequestListener listener);
    }
}
