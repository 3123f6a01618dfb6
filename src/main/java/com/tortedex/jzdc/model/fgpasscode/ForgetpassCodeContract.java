/*
 * Declares the three roles of the captcha step. The view shows the image and returns the typed
 * code, the model runs the two network requests, and the presenter links them.
 */
package com.tortedex.jzdc.model.fgpasscode;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

public interface ForgetpassCodeContract {
    interface View extends BaseView {
        void loadImgCode(String src);

        String getCode();
    }

    interface Model extends BaseModel {
        void getRegisterImg(RequestListener listener);

        /**
         * function is the request path, and id ties the typed code to the captcha image it
         * answers.
         */
        void getUserCode(String id, String code, String userPhone, String function, RequestListener listener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerIntent(Intent intent);

        public abstract void handlerNext();

        public abstract void getImgCode();
    }
}
