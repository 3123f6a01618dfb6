/*
 * Declares the message screen's presenter, model and view roles on top of the base MVP types, with
 * one view for two feeds: private messages and announcements. The presenter receives list loads,
 * paging, taps and deletes. The view exposes separate setup, append and end-of-list callbacks for
 * each feed.
 */
package com.tortedex.jzdc.model.message;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.Announcement;
import com.tortedex.jzdc.bean.MessageBean;

import java.util.List;

public interface MessageContract {

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * The type selects the feed; the presenter handles 0 as messages and 1 as announcements.
         */
        public abstract void getList(int type);
        public abstract void onItemClick(int id, int position);
        public abstract void onMessageLoadMore();
        public abstract void onTipLoadMore();
        /**
         * Takes a list position rather than an id, so the caller's position must match the
         * presenter's current list order.
         */
        public abstract void deletMessage(int position);
    }

    interface Model extends BaseModel{
    }

    interface View extends BaseView{
        void setEmptyVisiable(boolean visiable);
        void setEmptyDesc(String desc);
        void initAdpater(int total,List<MessageBean> dataList);
        void initTipAdpater(int total, List<Announcement> dataList);
        void loadEnd();
        void loadComplete(List<MessageBean> list);
        void loadEndTip();
        void loadCompleteTip(List<Announcement> list);
    }
}
