/*
 * Runs the settings logic. getApproveState and getRole call the API through RxJava on the io
 * scheduler and handle the results on the main thread. The approval state sets the entry text and
 * the isApprove flag, which later routes the approval click. The role is saved to the local
 * account and decides whether the entry shows. Logout deletes the stored account, clears it in
 * memory and returns to the home screen's first page.
 */
package com.tortedex.jzdc.model.setting;

import android.util.Log;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.attest.AttestActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPresenter extends SettingContract.Presenter {

    /**
     * Stays false until getApproveState succeeds, so a click before the reply opens
     * ApproveActivity.
     */
    private boolean isApprove;

    @Override
    protected void onStart() {
    }

    @Override
    public void handlerOutLogin() {
        // The stored record is deleted first, because after setAccount(null) the account can no
        // longer be reached.
        AppApplication.getInstance().getAccount().delete();
        AppApplication.getInstance().setAccount(null);
        // The running HomeActivity instance comes from AppManager; it is switched to page 0 before
        // it is brought forward.
        HomeActivity homeActivity = (HomeActivity) AppManager.getBaseActivity(HomeActivity.class);
        homeActivity.changePage(0);
        HomeActivity.goInto(mView.getMyActivity());
    }

    @Override
    public void handlerApproveClick() {
        if(!isApprove){
            ApproveActivity.goInto(mView.getMyActivity());
        }else {
            AttestActivity.goInto(-1,mView.getMyActivity());
        }
    }

    //判断用户是否认证
    @Override
    public void getApproveState() {
        HttpManager.getApiService().getState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc())
                .subscribe(new BaseSubscriber(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(Object o) {
                        try {
                            int state = new JSONObject(o.toString()).getInt("state");

                            // Only state 0 counts as unapproved; any other value, such as 1, marks
                            // the account approved and changes the entry text.
                            if (state==0){
                                mView.setApproveText("企业认证");
                                isApprove=false;
                            }else {
                                isApprove=true;
                                mView.setApproveText("企业信息变更");
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON leaves the previous text and flag
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getRole() {
        Account account = AppApplication.getInstance().getAccount();
        // Without a logged-in account there is no role to fetch, and the entry keeps its current
        // visibility.
        if (account==null)return;
        HttpManager.getApiService().getRole()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(false))
                .subscribe(new BaseSubscriber(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(Object o) {
                        try {
                            int roleId = new JSONObject(o.toString()).getInt("roleId");
                            Log.e("用户身份",roleId+"");
                            // The role is saved to the stored account, so it remains after the app
                            // restarts.
                            account.setRoleId(roleId);
                            account.saveOrUpdate();
                            // Role 2 hides the approval entry; any other role, such as 1, shows
                            // it.
                            mView.setApproveVisiable(roleId==2?false:true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
