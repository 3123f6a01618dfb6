/*
 * Declares the three roles of the username screen. The view gives the typed username and password
 * and shows a message. The model sends the phone registration. The presenter handles the launch
 * intent and the login press.
 */
package com.tortedex.jzdc.model.inputname;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

public interface InputUserNameContract {

    interface View extends BaseView {
        String getUserName();

        String getPassword();

        void setTextDesc(String msg);
    }

    interface Model extends BaseModel {
        /**
         * The result is reported to listener and is not returned.
         */
        void registerPhone(String mobbile,String code, String username, String password, String channel, RequestListener listener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerIntent(Intent intent);

        public abstract void handlerLogin();
    }
}
