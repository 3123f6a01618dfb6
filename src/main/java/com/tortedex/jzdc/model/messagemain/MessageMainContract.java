/*
 * Declares the View, Presenter and Model types that tie the message screen's pieces together
 * through BasePresenter; none of them adds members of its own.
 */
package com.tortedex.jzdc.model.messagemain;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface MessageMainContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }


}
