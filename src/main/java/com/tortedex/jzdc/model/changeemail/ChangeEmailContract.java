package com.tortedex.jzdc.model.changeemail;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

/**
 * MVP contract for binding a new email after the old one was verified.
 */
public interface ChangeEmailContract {
    interface View extends BaseView {

        String getEmail();

        String getNewCode();

        void startCountDown();
    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Keeps the code the old email was verified with.
         */
        public abstract void handlerIntent(Intent intent);

        public abstract void handlerGetCode();

        public abstract void handlerCommit();
    }
}
