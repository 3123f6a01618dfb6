/*
 * Declares the three roles of the merchant screen: a View that receives loaded merchant data, an
 * empty Model, and an abstract Presenter typed on both. The Presenter handles the intent and the
 * user actions that the view forwards.
 */
package com.tortedex.jzdc.model.merchant;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.Merchant;

public interface MerchantContract {

    interface View extends BaseView {
        void refreshData(Merchant merchant);

        void initAdapter(Merchant merchant);

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void handlerIntent(Intent intent);

        public abstract void onItemClick(int position);

        public abstract void handlerBusinessClick();

        public abstract void handlerSerach();

    }
}
