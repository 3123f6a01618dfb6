/*
 * Defines the home screen's view, model and presenter roles. HomeActivity implements View,
 * HomeModel implements Model, and HomePresenter extends Presenter. HomeActivity hands both of the
 * others to the presenter through setVM.
 */
package com.tortedex.jzdc.model.home;

import androidx.fragment.app.Fragment;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView {
        void initFragmentPageAdapter(List<Fragment> fragments) ;
        void addBuyCarFragment();
        void setBuyCarMenuVisiable(boolean isShow);
        void setShopCarCount(int count);
        void setCurrentItem(int position);
        void setCurrentPage();
        void setBuyCarVisiable(boolean isShow);
        /**
         * Returns 0 or another value, which the presenter uses to choose between the personal page
         * and the seller personal page.
         */
        int getCurrentType();
    }
    interface Model extends BaseModel {
        /**
         * Results come back through the listener, not as a return value.
         */
        void getGroup(RequestListener listener);
    }
    abstract class Presenter extends BasePresenter<HomeContract.View,HomeContract.Model> {
        public abstract void onPermissionGranted();
        public abstract void purchaseClick();
        public abstract void onResume();
        public abstract void getRole();
        public abstract void initPageAdapter();
        public abstract void handlerCategory(int position);
        public abstract void handlerPersonalClick();
    }

}
