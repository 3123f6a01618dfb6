/*
 * Declares the MVP roles of the personal-center page. The view setters receive user details, order
 * counts, counters and section visibility. initShopListAdapter, addData and loadMoreEnd feed a
 * paged product grid, which the presenter fills through getShopList and addData. getApprove
 * returns the flag the view uses to gate order actions. The model only asks for the favorites
 * count through a callback listener.
 */
package com.tortedex.jzdc.model.personal;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.BuyerCount;
import com.tortedex.jzdc.bean.HomeList;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface PersonalContract {
    interface View extends BaseView {

        void loadMoreEnd();

        void setBuyerCount(BuyerCount bean);

        void setFavoritesCounts(int count);

        void setMatterLayoutVisiable(boolean visiable);

        void loadUserIcon(String url);

        void loadUserIcon(int defIcon);

        void setUserName(String userName);

        void setCompanyLayoutVisiable(boolean visiable);

        void setMatterCount(String matterCount);

        void setSkipBtnVisiable(boolean visiable);

        void initShopListAdapter(int total, List<HomeList.HomeShop> replaceData);

        void addData(List<HomeList.HomeShop> newData);
    }

    interface Model extends BaseModel {

        void getFavoriteNumber(RequestListener requestListener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void lazyLoad();

        public abstract boolean getApprove();

        public abstract void getShopList();

        public abstract void addData();

        public abstract void onItemClick(int position);
    }
}
