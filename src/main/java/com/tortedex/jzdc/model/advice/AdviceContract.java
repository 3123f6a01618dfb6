/*
 * Feedback screen contract: the view exposes the three entered values and a success toggle, and
 * the presenter exposes one send action.
 */
package com.tortedex.jzdc.model.advice;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface AdviceContract {

    interface View extends BaseView {

        void setSuccessLayout(boolean isSuccess);

        String getContent();

        String getContact();

        String getContactNum();

    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Called by the view when send is tapped.
         */
        public abstract void handlerSend();
    }
}
