/*
 * Defines the three roles of the address screen and what each may call. The view only renders data
 * and reports results, and the presenter reacts to row clicks and holds the screen logic. The
 * model performs the list, set-default and remove requests and reports each one through a
 * RequestListener callback.
 */
package com.tortedex.jzdc.model.address;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface AddressContract {

    interface View extends BaseView {

        void setEmptyViewVisiable(boolean visable);

        void showDeleteDialog();

        void initAdapter(List<ReceiveAddress> list);

        void setDataResult(ReceiveAddress receiveAddress);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getData();

        public abstract void onItemClick(android.view.View view, int position);

        public abstract void deleteAddress();

    }

    interface Model extends BaseModel {

        void getAddressList(RequestListener requestListener);

        /**
         * The id is the address's own id, not its list position.
         */
        void setDefaultAddress(int id, RequestListener requestListener);

        void removeAddress(int id, RequestListener requestListener);

    }

}
