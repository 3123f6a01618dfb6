/*
 * On lazyLoad, if an account is signed in, sends two independent requests, one for company info
 * and one for the user's role. The company info is cached in mCompanyInfo and pushed to the view
 * with its logo. The role is parsed from JSON and saved on the account, and it decides whether the
 * supplier layout and order counts appear or the not-approved panel does. Each request runs on the
 * io scheduler and delivers on the main thread, so view calls happen on the UI thread. A long
 * press does nothing until the first company response arrives.
 */
package com.tortedex.jzdc.model.seller;

import android.util.Log;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.CompanyInfo;
import com.tortedex.jzdc.bean.SellerCount;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSellerPresenter extends PersonalSellerContract.Presenter {

    /**
     * Null until the first successful company response, and replaced on every later one.
     */
    private CompanyInfo mCompanyInfo;

    @Override
    public void lazyLoad() {
        // With no signed-in account neither request is sent, so the screen keeps whatever it last
        // showed.
        if (AppApplication.getInstance().getAccount()==null)return;
        // Both requests are sent without waiting on each other, so their responses can arrive in
        // either order.
        getCompanyInfo();
        getRole();

    }

    private void getCompanyInfo(){
        HttpManager.getApiService()
                .getCompanyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<CompanyInfo>(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(CompanyInfo info) {
                        mCompanyInfo = info;
                        mView.refreshCompanyInfo(info);
                        // The logo is loaded through the URL overload.
                        mView.loadCompanyLogo(info.getCompanyLogo());
                    }
                });
    }

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerLongClick() {
        // Guards against a long press before the company info has loaded.
        if (mCompanyInfo == null) return;
        mView.showTipDialog(mCompanyInfo.getLevelText());
    }

    public void getRole(){
        // The account is captured as final, so the role is written to the same object that was
        // checked, even if the response comes later.
        final Account account = AppApplication.getInstance().getAccount();
        if (account==null)return;
        HttpManager.getApiService()
                .getRole()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(false))
                .subscribe(new BaseSubscriber(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(Object o) {
                        try {
                            JSONObject obj = new JSONObject(o.toString() );
                            // getInt throws JSONException if roleId is missing or not numeric; the
                            // catch below then leaves the screen unchanged.
                            int role = obj.getInt("roleId");
                            Log.e("用户身份",role+"");
                            account.setRoleId(role);
                            // The role is saved before the layout changes, so it is stored even if
                            // a view call below fails.
                            account.saveOrUpdate();
                            // Roles 1 and 2 show the supplier layout and fetch counts. Role 0
                            // shows the not-approved panel. Any other value is only saved on the
                            // account. For example, {"roleId":2} shows the seller section and then
                            // calls getSellerCount.
                            switch (role){
                                case 1:
                                case 2:
                                    mView.setShopLayoutVisiable(true);
                                    mView.showSupplierLayout();
                                    getSellerCount();
                                    break;
                                case 0://未申请
                                    mView.showNoApproveVisiable(true);
                                    mView.setShopLayoutVisiable(false);
                                    break;
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called only from the role 1 and 2 branch, so order counts are fetched only for those roles.
     */
    public void getSellerCount(){
        HttpManager.getApiService().getSupplierOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<SellerCount>(mView.getMyActivity(),false) {
                    @Override
                    public void handlerNext(SellerCount sellerCount) {
                        mView.setSellerCount(sellerCount);
                    }
                });
    }

}
