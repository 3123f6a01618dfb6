/*
 * Defines the three roles of the order confirmation screen. The model performs the address-list
 * and order-creation requests and reports results through a RequestListener. The view renders
 * items, the total, the address state and the confirmation dialog. The presenter receives the
 * activity's intent, clicks and activity results, and connects the two through BasePresenter's
 * type parameters.
 */
package com.tortedex.jzdc.model.confirmorder;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface ConfirmOrderContract {

    interface Model extends BaseModel {
        void getAddressList(RequestListener requestListener);

        /**
         * productList is sent as one string, so the presenter must serialize the items before
         * calling.
         */
        void makeOrder(int addressId,String productList,RequestListener requestListener);
    }

    interface View extends BaseView {
        void initAdapter(List<NewPurchase.ListBean> list);

        void showConfirmDialog();

        void setTotalPrice(String price);

        /**
         * true shows the add-address prompt, and false shows the address card instead.
         */
        void showAddAddressVisiable(boolean visiable);

        void setAddress(ReceiveAddress address);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerIntent(Intent intent);

        public abstract void handlerCommit();

        public abstract void getAddress();

        /**
         * Receives results the activity gets back from screens it started, such as the address
         * picker.
         */
        public abstract void onActivityResult(int requestCode,int resultCode,Intent data);

        /**
         * Called with the clicked child view and its adapter position inside the order list.
         */
        public abstract void onItemClick(android.view.View v,int position);

        public abstract void confirmOrder();
    }
}
