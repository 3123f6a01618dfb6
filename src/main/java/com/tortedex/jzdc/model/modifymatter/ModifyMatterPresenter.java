/*
 * Keeps the MatterBean the screen was opened with and pushes its fields into the view. On commit
 * it checks the two edited fields and sends them along with the bean's material id; a successful
 * response closes the activity.
 */
package com.tortedex.jzdc.model.modifymatter;

import android.content.Intent;

import com.tortedex.jzdc.bean.MatterBean;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyMatterPresenter extends ModifyMatterContract.Presenter {
    private MatterBean matterbean;
    @Override
    public void handlerIntent(Intent intent) {
        // Kept in a field because handlerCommit needs the material id, so handlerCommit depends on
        // this method having run first.
        matterbean = (MatterBean) intent.getSerializableExtra("matterbean");
        mView.setShopname(matterbean.getTitle());
        // The supplier name goes to the label that setStander fills.
        mView.setStander(matterbean.getSupplierName());
        mView.loadUrl(matterbean.getImgUrl());
        mView.setMaterialSpec(matterbean.getMaterialSpec());
        mView.setMaterialCode(matterbean.getMaterialCode());
    }

    @Override
    public void handlerCommit() {
        String matterCode = mView.getMatterCode();
        String matterContent = mView.getMatterContent();
        // The code is checked before the spec, so when both are blank only the code prompt shows;
        // either failure returns before any request is made.
        if (StringUtils.isBlank(matterCode)) {
            TToast.showLong(mView.getMyActivity(),"请填写物料编号");
            return;
        }
        if (StringUtils.isBlank(matterContent)) {
            TToast.showLong(mView.getMyActivity(),"请填写规格要求");
            return;
        }
        // Concatenation turns the id into a string, so 42 becomes "42". The call runs on the io
        // scheduler and its results are handled on the main thread, where touching the activity is
        // allowed.
        HttpManager.getApiService().editMatter(matterbean.getMaterialId() + "",matterCode,matterContent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // Reaching handlerNext closes the edit screen.
                        mView.getMyActivity().finish();
                    }
                });

    }

    @Override
    protected void onStart() {

    }
}
