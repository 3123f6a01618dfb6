/*
 * Declares the three roles of the security screen: a view that accepts the email and phone text, a
 * model with no operations, and a presenter base that adds initData for refreshing the display.
 */
package com.tortedex.jzdc.model.safeapprove;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface SafeApproveContract {
    interface View extends BaseView {
        void setEmail(String email);
        void setUersPhone(String phone);
    }
    interface Model extends BaseModel{
    }
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void initData();
    }
}
