/*
 * Sets out the MVP contract for the seller order detail screen. The presenter gets the order
 * number from the intent, loads the detail and pushes it to the View through the set and show
 * methods. On commit it reads the shipment form back through the View's getters.
 */
package com.tortedex.jzdc.model.seleorderdetail;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.OrderDetail;
import com.tortedex.jzdc.bean.RecyclerEntity;

import java.util.List;

public interface SeleOrderDetailContract {

    public interface Model extends BaseModel {
    }

    public interface View extends BaseView {
        void initAdapter(List<RecyclerEntity> mList);

        void setInneedData(OrderDetail orderDetail);

        void setAddress(OrderDetail detail);

        void showAfterSeleDialog();

        void handlerSendShop(OrderDetail orderDetail);

        /**
         * Read by the presenter on commit; if the value is blank, the submission is stopped with a
         * prompt.
         */
        String getSendDate();

        String getEstimatedDate();

        void setOverDateVisiable(boolean visible, String date);

        String getExpressCode();

        String getExpress();

        void setWuliuInput(boolean b);

        void setRemitMoneyVisibale(boolean b);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerIntent(Intent intent);

        /**
         * position indexes the list last passed to initAdapter, where index 0 is the header row.
         */
        public abstract void setOnItemClick(android.view.View view, int i);

        public abstract void afterSeleDialogClick(android.view.View view);

        public abstract void handlerCommit();

        public abstract void payImgClick();
    }
}
