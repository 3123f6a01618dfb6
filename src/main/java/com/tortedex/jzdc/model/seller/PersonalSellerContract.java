/*
 * Declares the seller screen's three roles. View takes display updates for company data, grade,
 * approval state and order counts. Model is an empty marker. Presenter adds lazyLoad and
 * handlerLongClick on top of BasePresenter, typed with this View and Model.
 */
package com.tortedex.jzdc.model.seller;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.CompanyInfo;
import com.tortedex.jzdc.bean.SellerCount;

public interface PersonalSellerContract {
    interface View extends BaseView {
        void refreshCompanyInfo(CompanyInfo info);
        void showTipDialog(String companyGrade);
        void showNoApproveVisiable(boolean visiable);
        void setShopLayoutVisiable(boolean visiable);
        void showSupplierLayout();
        void setSellerCount(SellerCount count);
        /**
         * The String overload takes a logo URL and the int overload takes a drawable resource id,
         * so callers choose by argument type.
         */
        void loadCompanyLogo(String url);
        void loadCompanyLogo(int  res);

    }

    interface Model extends BaseModel {

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Called by the view each time it should refresh its data. An implementation may return
         * without loading anything.
         */
        public abstract void lazyLoad();
        public abstract void handlerLongClick();
    }
}
