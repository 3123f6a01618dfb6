/*
 * MVP contract for adding a member: an empty model, a view that exposes the four form values, and
 * a presenter that must read the launch Intent and handle the next button.
 */
package com.tortedex.jzdc.model.addmember;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface AddMemberContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        String getMemberName();
        String getMemberPass();
        String getConfirmPass();
        String getRemark();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void handlerIntent(Intent intent);

        public abstract void handlerNext();
    }
}
