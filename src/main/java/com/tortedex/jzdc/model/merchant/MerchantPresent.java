/*
 * Presenter for the merchant screen. It reads the company id from the intent, fetches the whole
 * company record, and keeps it in mMerchant so that later clicks on products or the licence can
 * look up ids and addresses. Network work runs on an io thread, and results are handled on the
 * main thread.
 */
package com.tortedex.jzdc.model.merchant;

import android.content.Intent;

import com.tortedex.jzdc.bean.Merchant;
import com.tortedex.jzdc.model.preview.PreviewActivity;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MerchantPresent extends MerchantContract.Presenter {
    private String companyId;
    private Merchant mMerchant;

    @Override
    public void handlerIntent(Intent intent) {
        companyId = intent.getStringExtra("str0");
        HttpManager.getApiService().getCompanyAll(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<Merchant>(mView.getMyActivity()) {

                    @Override
                    public void handlerNext(Merchant merchant) {
                        // The result is kept even when the view is gone, and initAdapter runs
                        // before refreshData.
                        mMerchant = merchant;
                        if (null == mView) return;
                        mView.initAdapter(merchant);
                        mView.refreshData(merchant);
                    }
                });
    }


    @Override
    protected void onStart() {

    }

    @Override
    public void onItemClick(int position) {
        // mMerchant must already be set. That holds once the grid shows any products, since the
        // grid is filled from the same response.
        int id = mMerchant.getProduct().get(position).getId();
        ShopDetailActivity.goInto(mView.getMyActivity(), id + "");
    }

    @Override
    public void handlerBusinessClick() {
        // Nothing to show until the company has arrived.
        if (mMerchant == null) return;
        PreviewActivity.goInto(mView.getMyActivity(),"营业执照",mMerchant.getCompany().getBusinessLicenceUri(),-1);
    }

    @Override
    public void handlerSerach() {
        // The search screen receives the same company id string that was read from the intent.
        MerchantSerachActivity.goInto(mView.getMyActivity(), MerchantSerachActivity.class,null,companyId);
    }
}
