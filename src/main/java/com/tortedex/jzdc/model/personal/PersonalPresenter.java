/*
 * Drives the personal page. When an account exists, lazyLoad shows the name and icon, asks the
 * model for the favourites count and fetches the role. The role decides whether the matter and
 * company sections show and whether the buyer and matter counts are loaded. Separately, the
 * presenter pages through recommended shops in mShopList. Results arrive through RxJava on the
 * main thread or, for the favourites count, through onRequestCallBack. onStart must run before
 * getShopList or onItemClick, because it creates the list.
 */
package com.tortedex.jzdc.model.personal;

import android.util.Log;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.BuyerCount;
import com.tortedex.jzdc.bean.HomeList;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPresenter extends PersonalContract.Presenter implements RequestListener {
    /**
     * Starts false and is changed only by handlerRole: true for role 1 or 2, false for role 0.
     */
    private boolean isApprove;
    private List<HomeList.HomeShop> mShopList;
    private boolean isLoadMore;
    /**
     * Updated only after an icon is loaded from a path. When the path is blank the default icon is
     * therefore set again on every lazyLoad.
     */
    private String lastUserName="null";
    private int pageSize=10;
    /**
     * The first request asks for page 1 of 10 items. addData increments this before fetching, so
     * the first load-more asks for page 2.
     */
    private int pageNumber=1;
    @Override
    protected void onStart() {
        mShopList=new ArrayList<>();
    }

    @Override
    public void lazyLoad() {
        // Without an account, no request is made and the view is left untouched.
        if(AppApplication.getInstance().getAccount()==null)
        {
            return;
        }
        getRole();
        mModel.getFavoriteNumber(this);
        // getRole's response is handled later on the main thread, so the roleId read here is the
        // one already stored in the account, not the one being fetched.
        Account account=AppApplication.getInstance().getAccount();
        int roleId=account.getRoleId();
        mView.setSkipBtnVisiable(roleId==1);
        mView.setUserName(account.getUsername());
        String path=  account.getPath();
        if( lastUserName==account.getUsername()){
            return;
        }
       if( StringUtils.isBlank(path)) {
           mView.loadUserIcon(R.mipmap.default_user);
       } else{
           mView.loadUserIcon(path);
           lastUserName=account.getUsername();
       }
    }

    public void getRole(){
        final Account account=AppApplication.getInstance().getAccount();
        if(account==null){
            return;
        }
        HttpManager.getApiService().getRole()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(false))
                .subscribe(new BaseSubscriber(mView.getMyActivity(), false) {
                    @Override
                    public void handlerNext(Object data) {
                        try {
                            handlerRole(data,account);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

    }

    /**
     * Stores the role on the account and persists it, then sets up the page. Role 0 hides both
     * sections; 1 or 2 shows them and loads both counts. Any other value only updates the account
     * and changes neither the views nor isApprove.
     */
    private void handlerRole(Object data ,Account account) throws JSONException {
        JSONObject jsonObject=new JSONObject(data.toString());
        int roleId=jsonObject.getInt("roleId");
        Log.e("买家中心获取到的用户身份",roleId+"");
        account.setRoleId(roleId);
        account.saveOrUpdate();
        switch (roleId){
            case  0:
                isApprove=false;
                mView.setMatterLayoutVisiable(false);
                mView.setCompanyLayoutVisiable(false);
                break;
            case  1:
            case  2:
                //已审核通过
                isApprove=true;
                mView.setMatterLayoutVisiable(true);
                mView.setCompanyLayoutVisiable(true);
                getBuyerCount();
                getMatterCount();
                break;
        }
    }

    @Override
    public void getShopList() {
        HttpManager.getApiService().getRecommend(pageNumber,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<HomeList>())
                .subscribe(new BaseSubscriber<HomeList>(mView.getMyActivity(), false) {
                    @Override
                    public void handlerNext(HomeList homeList) {

                        int total = homeList.getTotal();
                        List<HomeList.HomeShop> newList = homeList.getList();
                        if (newList != null && !isLoadMore) {
                            mShopList.addAll(newList);
                            mView.initShopListAdapter(total, mShopList);
                        } else {
                            if (isLoadMore) {//如果是上拉加载
                                isLoadMore = false;
                                if (newList != null&&newList.size()!=0) {
                                    mView.addData(newList);
                                } else {
                                    mView.loadMoreEnd();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void addData() {
        // The flag must be set before getShopList so that its handler takes the load-more branch.
        isLoadMore = true;
        pageNumber++;
        getShopList();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mShopList, so it must refer to an item already in that list.
        ShopDetailActivity.goInto(mView.getMyActivity(),mShopList.get(position).getId());
    }

    @Override
    public void onRequestCallBack(Integer ActionId, boolean isSuccess, String msg, Object data) {
        switch (ActionId){
            case PersonalModel.USER_GETFAVORITENUMBER:
                if(isSuccess){
                    // data is the Integer built by PersonalModel, unboxed here. Other action ids,
                    // and calls with isSuccess false, are ignored.
                    int favoriteNumber=(int)data;
                    mView.setFavoritesCounts(favoriteNumber);
                    }
                break;
        }
    }

    public void getMatterCount() {
        HttpManager.getApiService().getMatterCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc())
                .subscribe(new BaseSubscriber(mView.getMyActivity(), false) {
                    @Override
                    public void handlerNext(Object data ) {
                        try {
                            JSONObject jsonObject=new JSONObject(data.toString());
                            // The total is read as text and parsed as a double, then truncated.
                            // For example, 12.0 becomes "12.0", then 12, then "12".
                            String count=jsonObject.getString("total");
                            mView.setMatterCount(Double.valueOf(count).intValue()+"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
    public void getBuyerCount() {
        HttpManager.getApiService().getOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<BuyerCount>())
                .subscribe(new BaseSubscriber<BuyerCount>(mView.getMyActivity(), false) {
                    @Override
                    public void handlerNext(BuyerCount buyerCount) {
                        // The parsed BuyerCount is passed to the view unchanged.
                        mView.setBuyerCount(buyerCount);
                    }
                });
    }

    @Override
    public boolean getApprove() {
        // Returns false until a role of 1 or 2 has been received since this presenter was created.
        return isApprove;
    }
}
