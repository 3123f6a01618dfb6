/*
 * Defines how the search screen's view, presenter and model talk to each other. The view offers
 * getters for current input and operations that redraw the screen. The presenter receives user
 * events and paging requests. The model performs the search, the history fetch and the history
 * delete, and reports each result through a RequestListener.
 */
package com.tortedex.jzdc.model.serach;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface SerachContract {
    interface Model extends BaseModel {
        /**
         * Paging and sort values travel as strings; a cateId of -1 leaves the category out of the
         * request.
         */
        void serach(int type, String keywords, String pageSize, String pageNumber, String sort, int cateId, RequestListener listener);

        void getHistoryData(RequestListener listener);
        void deleteHistory(RequestListener listener);
    }

    interface View extends BaseView {

        /**
         * A raw List; SerachActivity treats its elements as SerachHistory, and null leaves the
         * current tags unchanged.
         */
        void initFlowLayout(List list);

        String getSerachText();

        void setSerachText(String text);

        /**
         * Replaces all results; totalCount is the number the load-more check compares the row
         * count against.
         */
        void initAdapter(int totalCount, List<SerachBean.SerachData> datas);

        boolean getIsLinear();

        /**
         * Applies the layout that matches getIsLinear, which already holds the new mode.
         */
        void changeLayout();

        /**
         * Appends a page to the current results, so initAdapter must have run first.
         */
        void addData(List<SerachBean.SerachData> datas);

        int getSelectedItemPosition();

        void setSpinnerSelecter(int position);

        void setHistoryViewVisiable(boolean isVisiable);

        void setPricelayoutVisiable(boolean isVisiable);

        void setEmptyViewVisiable(boolean visiable);

    }

    abstract class Presenter extends BasePresenter<View, Model> {


        /**
         * Called once from initData with the intent that opened the screen.
         */
        public abstract void handlerIntent(Intent intent);

        //处理item 点击事件
        public abstract void onItemClick(android.view.View view, int position);


        //处理标签 点击事件
        public abstract void onFlowSelceted(Integer selectPos);

        //处理搜索框 焦点
        public abstract void serachFocusChange();

        //处理搜索框清空事件
        public abstract void handlerClear();

        //搜索
        public abstract void handlerSerach();

        //价格 升降
        public abstract void changePriceDesc();

        //切换布局
        public abstract void changeLayout(boolean isLine);

        //加载更多
        public abstract void addData();

        //请求历史记录
        public abstract void getHistoryData();
        //删除历史记录
        public abstract void deleteHistory();

    }
}
