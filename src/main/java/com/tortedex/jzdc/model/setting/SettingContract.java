/*
 * Defines the settings MVP roles: an abstract presenter for role, logout, approval click and
 * approval state, a view with two approval-entry setters, and an empty model.
 */
package com.tortedex.jzdc.model.setting;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface SettingContract {

    abstract class  Presenter extends BasePresenter<View,Model>{

        public abstract void getRole();
        public abstract void handlerOutLogin();
        public abstract void handlerApproveClick();
        public abstract void getApproveState();
    }

    interface View extends BaseView {
        void setApproveText(String text);
        void setApproveVisiable(boolean isVisiable);
    }

    interface Model extends BaseModel {

    }

}
