/*
 * Defines the roles of the order-detail screen. View lists the calls the presenter makes to fill
 * and toggle parts of the UI, Model is empty, and Presenter declares what the activity forwards:
 * the launching intent and user clicks. OrderDetailActitity implements View and OrderDetailModel
 * implements Model.
 */
package com.tortedex.jzdc.model.orderdetial;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.OrderDetail;
import com.tortedex.jzdc.bean.RecyclerEntity;

import java.util.List;

public interface OrderDetailContract {

    interface View extends BaseView {


        void setAddress(OrderDetail detail);

        void setInneedData(OrderDetail detail);

        void setWuliuVisiable(boolean b);

        void initAdapter(List<RecyclerEntity> mList);

        void setOverDateVisiable(boolean b, String overDate);

        void showAfterSeleDialog();

        void handlerSendShop(OrderDetail detail);

        void setRemitMoneyVisibale(boolean b);
    }

    interface Model extends BaseModel {


    }


    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Receives the whole launching intent, including the "no" extra that goInto sets.
         */
        public abstract void handlerIntent(Intent intent);

        /**
         * android.view.View is written out in full because the nested View interface hides the
         * plain name inside this contract.
         */
        public abstract void setOnItemClick(android.view.View view, int position);

        public abstract void afterSeleDialogClick(android.view.View view);

        public abstract void payImgClick();

    }



}
