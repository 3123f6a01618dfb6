/*
 * Ties the change-phone presenter, model and view together. The presenter exposes the two user
 * actions. The view supplies the entered code and shows the resend countdown. The model adds
 * nothing to BaseModel.
 */
package com.tortedex.jzdc.model.changephone;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface ChangePhoneContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCode();

        public abstract void handlerCommit();
    }

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        public String getCode();

        public void startCountDown();
    }
}
