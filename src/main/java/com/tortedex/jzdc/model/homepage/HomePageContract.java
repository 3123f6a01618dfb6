package com.tortedex.jzdc.model.homepage;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.HomeMenu;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

/**
 * Home tab contract: banner, paged menu, pushed goods in sections and the unread message count.
 */
public interface HomePageContract {
    interface View extends BaseView {

        /**
         * Ends the pull-to-refresh once the list has been reloaded.
         */
        void setRefreshing();

        /**
         * Replaces the goods list with its first page; total is the size of the whole list.
         */
        void initShopListAdapter(int total, List<RecyclerEntity> data);

        void addData(List<RecyclerEntity> data);

        void showApproveDialog();

        /**
         * Opens the category tab at the first-level category with this index.
         */
        void changByMenu(int type);

        void initBanner(List list);

        /**
         * One page view per sublist of at most 8 menus.
         */
        void initMenuAdapter(List<RecyclerView> views, List<List<HomeMenu>> menus);

        void setMsgNum(int count);
    }

    interface Model extends BaseModel {

        /**
         * Answers 1001 with a List of Banner.
         */
        void getBanner(RequestListener listener);

        /**
         * Answers 1002 with a List of HomeMenu.
         */
        void getMenuList(RequestListener listener);

        /**
         * Answers 1003 with the unread count as an Integer.
         */
        void getMessageNumber(RequestListener listener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void onRefresh();

        public abstract void initMenu();

        public abstract void getListData();

        public abstract void addData();

        public abstract void getBanner();

        public abstract void getMessageNumber();

        public abstract void menuClick(int page, int index);

        public abstract void messageClick();

        public abstract void onShopItemClick(android.view.View view, int position);
    }
}
