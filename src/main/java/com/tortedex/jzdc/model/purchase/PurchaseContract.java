/*
 * Ties the cart screen's three parts together. The presenter holds a View and a Model. It asks the
 * Model for cart data and changes, which come back through RequestListener callbacks, and pushes
 * the results to the screen through the View methods.
 */
package com.tortedex.jzdc.model.purchase;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface PurchaseContract {

    interface Model extends BaseModel {

        void getShoppingList(RequestListener listener);

        void deleteGoods(String ids, RequestListener listener);

        /**
         * Takes an ids string like deleteGoods; the two differ in the request code the listener
         * receives.
         */
        void deleteAllGoods(String ids, RequestListener listener);

        void updateShopCounts(String id, int number, RequestListener listener);

    }

    interface View extends BaseView {

        void initAdapter(List<RecyclerEntity> entities);

        void setTotalPrice(String price);

        void setNoDataViewVisiable(boolean noData);

        /**
         * Lets the presenter read the select-all state before toggling it.
         */
        boolean getSelectAllChecked();

        void setSelectedAllBtn(boolean status);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getData();

        public abstract void refreshPrice();

        public abstract void handlerSelectAll();

        public abstract void deleteClick();

        public abstract void handlerPay();

        /**
         * Receives the clicked child view and its row position from the list.
         */
        public abstract void onItemClick(android.view.View view, int position);

    }

}
