/*
 * Declares the phone-entry step. The view returns the typed number, the model checks it with the
 * server, and the presenter moves on when the check succeeds.
 */
package com.tortedex.jzdc.model.forgetpass;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

//忘记密码输入手机号
public interface ForgetpassContract {
    interface View extends BaseView {
        String getUserPhone();
    }

    interface Model extends BaseModel {
        void checkPhone(String userPhone, RequestListener listener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerNext();
    }
}
