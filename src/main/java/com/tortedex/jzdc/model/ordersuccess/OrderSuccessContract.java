/*
 * Declares the order-success contract: the view shows rows and a total price, the presenter reads
 * the launching intent, and the model adds nothing to BaseModel.
 */
package com.tortedex.jzdc.model.ordersuccess;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.RecyclerEntity;

import java.util.List;

public interface OrderSuccessContract {
    interface View extends BaseView{

        /**
         * Receives the flattened order rows and may be called more than once.
         */
        void initAdapter(List<RecyclerEntity> list);

        void setTotalPrice(String text);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void handlerIntent(Intent intent);
    }

    interface Model extends BaseModel{

    }
}
