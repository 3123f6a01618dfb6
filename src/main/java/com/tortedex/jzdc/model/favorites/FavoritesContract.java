/*
 * Declares the calls between the favorites screen, its presenter and the network model: the
 * presenter asks the model for pages or removals and pushes results back through the view methods.
 */
package com.tortedex.jzdc.model.favorites;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface FavoritesContract {
    interface View extends BaseView {
        void setEmptyViewVisiable(boolean isVisiable);

        /**
         * Shows data as the full list and keeps total for the load-more checks.
         */
        void initAdapter(int total, List<SerachBean.SerachData> data);

        void addData(List<SerachBean.SerachData> data);

        void loadMoreEnd();
    }

    interface Model extends BaseModel {

        /**
         * pageNumber starts at 1 for the first page.
         */
        void getList(int pageNumber, int pageSize, RequestListener listener);

        void removeFavorite(int goodsId, RequestListener listener);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getList();

        public abstract void addData();

        public abstract void onItemClick(android.view.View view, int position);

    }
}
