/*
 * Contract tying the order list screen together: the view methods are screen updates the presenter
 * calls, the presenter methods are user actions and lifecycle calls the activity forwards, and the
 * model carries no members.
 */
package com.tortedex.jzdc.model.orderlist;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.OrderState;
import com.tortedex.jzdc.bean.RecyclerEntity;

import java.util.List;

public interface OrderListContract {

    interface View extends BaseView {

        /**
         * Replaces all rows and records the order total.
         */
        void initAdapter(int total, List<RecyclerEntity> list);

        /**
         * Appends one page of rows and updates the total.
         */
        void addData(int total, List<RecyclerEntity> list);

        void setRightText(String desc);

        /**
         * Opens the state grid, or closes it if it is already showing.
         */
        void initStateAdapter(List<OrderState> orderStates);

        void setRefreshFinish();

        void showCancelShopDialog();

        void showConfirmDialog();

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void handlerIntent(Intent intent);

        public abstract void addData();

        public abstract void getState();

        public abstract void onStateItemClick(android.view.View view, int position);

        public abstract void onItemClick(android.view.View view, int position);

        public abstract void onRefresh();

        public abstract void cancelOrder();

        public abstract void confirmShop();
    }
}
