/*
 * MVP contract for the password screen. The presenter loads the password status and submits the
 * form. The view supplies both password fields and takes the title.
 */
package com.tortedex.jzdc.model.changepass;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface ChangePassContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Titles the screen by whether a password is set yet.
         */
        public abstract void getPasswordStatus();

        /**
         * Checks both fields and, if they match, sends them.
         */
        public abstract void handlerCommit();
    }

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void setTitle(String title);

        String getPassword();

        String getConfirmPassword();
    }
}
