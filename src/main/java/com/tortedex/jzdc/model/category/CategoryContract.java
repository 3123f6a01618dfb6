package com.tortedex.jzdc.model.category;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

/**
 * Category tab contract: first-level categories on the left, the chosen one's second level and
 * recommended sellers on the right.
 */
public interface CategoryContract {
    interface View extends BaseView {

        void initFirstAdapter(List<CategoryBean> data);

        /**
         * Highlights the first-level row at this position.
         */
        void setFirstSelected(int position);

        void initSecondAdapter(List<CategoryBean> data);

        void initSellerAdapter(List<CategoryBean.Recommendation> data);
    }

    interface Model extends BaseModel {

        /**
         * Answers GOODS_GETCATEGORY with the first-level List of CategoryBean.
         */
        void getCategory(RequestListener listener);

        /**
         * Answers GOODS_GETCATEGORYLIST with one CategoryBean holding its children and
         * recommendation.
         */
        void getCategoryList(int id, RequestListener listener);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCategory();

        /**
         * Selects a first-level category by position; kept until the list has arrived.
         */
        public abstract void selectedFirstItem(int position);

        /**
         * Opens the search screen for the second-level category at this position.
         */
        public abstract void onSecondItemClick(int position);
    }
}
