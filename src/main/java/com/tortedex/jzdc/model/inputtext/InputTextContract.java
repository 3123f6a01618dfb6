/*
 * Declares the roles of the single-text input screen. The presenter reads the launch intent and
 * submits. The model adds nothing to BaseModel. The view sets a title, gives the typed text and
 * returns it as a result.
 */
package com.tortedex.jzdc.model.inputtext;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface InputTextContract {

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void handIntent(Intent intent);

        public abstract void handlerCommit();
    }

    interface Model extends BaseModel{

    }

    interface View extends BaseView{
        void setTitle(String title);

        String getIntputText();

        void setDataResult(String input);
    }
}
