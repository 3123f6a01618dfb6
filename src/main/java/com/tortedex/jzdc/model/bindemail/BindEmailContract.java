/*
 * Declares the MVP contract of the bind-email screen. The view exposes the title and form changes,
 * the two trimmed inputs and the countdown, and the presenter exposes the three actions the screen
 * triggers.
 */
package com.tortedex.jzdc.model.bindemail;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface BindEmailContract {
    interface View extends BaseView {

        void setTitle(String title);

        void hideInputEmail();

        String getInput1Text();

        String getInput2Text();

        void startCountDown();
    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerGetCode();

        public abstract void handlerCommit();

        public abstract void getEmailStatus();
    }
}
