/*
 * Declares the view, model and presenter roles of the code-entry screen and the calls each side
 * offers the other.
 */
package com.tortedex.jzdc.model.inputcode;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

public interface InputCodeContract {
    interface View extends BaseView {
        void setUserPhone(String userphone);

        /**
         * time is a countdown length in milliseconds.
         */
        void startCountDown(int time);
    }

    interface Model extends BaseModel {
        //获取手机验证码
        void getUserCode(String id, String code, String userphone, String api, RequestListener requestListener);

        //验证手机验证码
        void checkPhoneCode(String phone, String code, String api, RequestListener requestListener);
    }

    abstract class Presenter extends BasePresenter<InputCodeContract.View, InputCodeContract.Model> {
        //获取原有activity携带过来的数据
        public abstract void handlerIntent(Intent intent);

        /**
         * Requests a new code from the endpoint chosen by the flow type.
         */
        public abstract void getPhoneCode();

        /**
         * content is the full code as typed.
         */
        public abstract void handlerInputComplete(String content);
    }
}
