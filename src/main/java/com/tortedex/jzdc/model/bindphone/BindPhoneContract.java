/*
 * Declares the MVP contract of the change-phone screen. The view supplies the new number, SMS code
 * and captcha answer, shows the captcha and runs the countdown. The presenter takes the launch
 * intent and handles the code, captcha and commit requests.
 */
package com.tortedex.jzdc.model.bindphone;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface BindPhoneContract {
    interface View extends BaseView {


        String getNewPhone();

        String getCode();

        void setImageCode(String src);

        String getImgCode();

        void startCountDown();
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void handlerIntent(Intent intent);

        public abstract void getCode();

        public abstract void handlerCommit();

        public abstract void getImgCode();
    }
}
