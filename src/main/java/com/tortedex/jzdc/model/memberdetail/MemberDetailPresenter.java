/*
 * Keeps the staff member passed in the intent and loads that member's full detail by staff id.
 * Each result replaces the held member and is shown through the view's setMemberData and setTitle.
 * handlerIntent must run first, because getMemberData, handlerModify and deleteMember all use the
 * member it stores. handlerModify opens editing only for role id 1. deleteMember closes the
 * activity after the server confirms.
 */
package com.tortedex.jzdc.model.memberdetail;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.model.modifymember.ModifyMemberActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberDetailPresenter extends MemberDetailContract.Presenter {

    private Memeber.StaffList mStaffList;

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        // The member arrives as a serializable extra under the key "object" and provides the staff
        // id for the request.
        mStaffList  = (Memeber.StaffList) intent.getSerializableExtra("object");
        getMemberData();
    }

    @Override
    public void handlerModify() {
        if (AppApplication.getInstance().getAccount().getRoleId() == 1){
            ModifyMemberActivity.goInto(mView.getMyActivity(),ModifyMemberActivity.class,mStaffList);
        }

    }

    @Override
    public void getMemberData() {
        HttpManager.getApiService()
                .getStaffDetail(mStaffList.getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<Memeber.StaffList>())
                .subscribe(new BaseSubscriber<Memeber.StaffList>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Memeber.StaffList o) {
                        // The server's copy replaces the one from the intent, so a later edit or
                        // delete works on current data.
                        mStaffList = o;
                        mView.setMemberData(o);
                        mView.setTitle(o.getOrganizationName());
                    }
                });
    }

    @Override
    public void deleteMember() {

        HttpManager.getApiService()
                .staffDelete(mStaffList.getStaffId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber<Object>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // Closing the activity returns to the previous screen once the server has
                        // confirmed the delete.
                        mView.getMyActivity().finish();
                    }
                });
    }
}
