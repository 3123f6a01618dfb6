/*
 * Contract for the settings screen. Presenter methods that take a view spell out android.view.View
 * because the nested View interface hides that name here.
 */
package com.tortedex.jzdc.model.approve;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.Invite;

public interface ApproveContract {
    interface View extends BaseView {

        /**
         * Called by the presenter once a code is verified, with the server's invite details.
         */
        void showNextInvite(Invite invite);

        void showApproveDialog();

        void setResultToData();
    }

    interface Model extends BaseModel {
    }

    /**
     * Each abstract method is one user action the activity forwards.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        //对公认证点击事件
        public abstract void handlerCorporateClick();

        //对私认证点击事件
        public abstract void handlerPrincipalClick();

        //邀请码点击事件
        public abstract void handlerInvite(android.view.View view);

        //下一级弹框点击事件
        public abstract void confirmInvite();

        //其他弹框点击事件
        public abstract void handlerDialogSelector(android.view.View view);
    }
}
