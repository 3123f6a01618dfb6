/*
 * Drives the home screen. It loads the stored account, builds the four page fragments and decides
 * from the account role whether the purchase item and its count badge show. Login-gated actions go
 * through LoginDialogUtils.isLogin, whose listener re-syncs the checked menu item through
 * mView.setCurrentPage. Network calls run on the io scheduler and deliver results on the main
 * thread.
 */
package com.tortedex.jzdc.model.home;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.dao.DbUtils;
import com.tortedex.jzdc.model.category.CategoryFragment;
import com.tortedex.jzdc.model.homepage.HomePageFragment;
import com.tortedex.jzdc.model.personal.PersonalFragment;
import com.tortedex.jzdc.model.purchase.PurchaseActivity;
import com.tortedex.jzdc.model.seller.PersonalSellerFragment;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.widget.LoginDialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends HomeContract.Presenter{
    /**
     * Set by initPageAdapter. handlerCategory reads index 1 and fails if this has not been set
     * yet.
     */
    private List<Fragment> fragments;
    @Override
    protected void onStart() {

    }

    @Override
    public void onPermissionGranted() {
        // The database must already be set up: HomeActivity calls initDb just before this method.
        List<Account> accounts= DbUtils.getDaoSession().getAccountDao().queryBuilder().build().list();
        if(accounts==null||accounts.size()==0){
            return;
        }
        // At most one stored account is kept. With three rows, row 0 becomes the app account and
        // rows 1 and 2 are deleted. With no rows the method returns and the app account is left as
        // it was.
        for (int i=0;i<accounts.size();i++){
            Account account=accounts.get(i);
            if(account!=null&&i==0){
                AppApplication.getInstance().setAccount(account);
            }
            if(account!=null&&i>0){
              account.delete();
            }
        }
    }

    @Override
    public void purchaseClick() {
       // If the login check fails, the method returns without opening the purchase screen.
       if(!LoginDialogUtils.isLogin(mView.getMyActivity(), new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            mView.setCurrentPage();
           }
       })){
           return;
       }
        PurchaseActivity.goInto(mView.getMyActivity());
    }
    private Account mAccount;
    @Override
    public void onResume() {
        // With no account, a count of 0 removes the badge and the purchase item is hidden.
        mAccount=AppApplication.getInstance().getAccount();
        if(mAccount==null){
            mView.setShopCarCount(0);
            mView.setBuyCarMenuVisiable(false);
            return;
        }
        int roleId=mAccount.getRoleId();
        // Role 0 hides the purchase item. Roles 1 and 2 show it and fetch the cart count. Any
        // other role leaves visibility unchanged.
        switch (roleId){
            case 0:
                mView.setBuyCarVisiable(false);
                break;
            case 1:
            case 2:
                mView.addBuyCarFragment();
                getShopCarCount();
                mView.setBuyCarVisiable(true);
                break;
                 }
    }

    @Override
    public void getRole() {
        // With no signed-in account the method returns without making a request, so mAccount is
        // never null inside the callback.
        mAccount=AppApplication.getInstance().getAccount();
        if(mAccount==null){
            return;
        }
        // The response's roleId is written to the account and saved. A later onResume then uses it
        // for visibility.
        HttpManager.getApiService().getRole()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(false))
                .subscribe(new BaseSubscriber(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(Object o) {
                        try {
                            JSONObject jsonObject=new JSONObject(o.toString());
                            int roleId=jsonObject.getInt("roleId");
                            Log.e("用户身份",roleId+"");
                            mAccount.setRoleId(roleId);
                            mAccount.saveOrUpdate();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getShopCarCount(){
        HttpManager.getApiService().getShoppingCarCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc())
                .subscribe(new BaseSubscriber(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(Object o) {
                        Log.e("json",o.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            // The parsed total goes to setShopCarCount, so a total of 0 removes
                            // the badge. On a JSON error the badge stays as it was.
                            int total=jsonObject.getInt("total");
                            mView.setShopCarCount(total);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    public void initPageAdapter() {
        // The order here fixes the page indices: 0 home page, 1 category, 2 seller personal, 3
        // personal. handlerCategory and handlerPersonalClick rely on them.
        fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new PersonalSellerFragment());
        fragments.add(new PersonalFragment());
        mView.initFragmentPageAdapter(fragments);
    }
    @Override
    public void handlerCategory(int id) {
        ((CategoryFragment)fragments.get(1)).selectedFirstItem(id);
    }

    /**
     *  当前类型为 0 时切换到个人中心(3)，否则切换到卖家个人中心(2)
     */
    @Override
    public void handlerPersonalClick() {
        // The page switch only happens when the login check returns true.
        if(LoginDialogUtils.isLogin(mView.getMyActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setCurrentPage();
            }
        })){
            mView.setCurrentItem(mView.getCurrentType()==0?3:2);
        }

    }

}
