/*
 * Loads the departments from the server for the department list and keeps the result for row
 * clicks. A clicked row opens the detail screen for that department, and the add button is shown
 * only for roleId 1. Requests are subscribed on the io scheduler and results are delivered on the
 * main thread.
 */
package com.tortedex.jzdc.model.department;

import android.util.Log;
import android.view.View;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.Department;
import com.tortedex.jzdc.model.departdetail.DepartDetailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DepartmentPresenter extends DepartmentContract.Presenter {
    /**
     * Null until the first response; onItemClick reads it by adapter position.
     */
    private List<Department> mList;
    @Override
    public void getList() {
        HttpManager.getApiService().getOrganization()
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<List<Department>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<Department>>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(List<Department> departments) {
                        // Stored before the list is shown, so a click on any visible row finds the
                        // same entry.
                        mList = departments;
                        Log.e("长度",departments.size() + "");
                            // An empty result reaches the view too, so no removed row stays shown.
                            if(departments == null){
                                return;
                            }
                            mView.initAdapter(departments);
                    }
                });
    }


    @Override
    protected void onStart() {

    }

    @Override
    public void onItemClick(int position, View v) {
            // A click before the first response is ignored rather than indexing a list that is not
            // there yet.
            if(mList == null){
                return;
            }
        Department department = mList.get(position);
        // Passes the whole Department, which the detail screen reads back from the intent.
        DepartDetailActivity.goInto(mView.getMyActivity(),department);
    }

    @Override
    public void handlerRole() {
            Account account = AppApplication.getInstance().getAccount();
            // With no account the add button is left as it is.
            if(account == null){
                return;
            }
        mView.setAddBtnVisiable(account.getRoleId() == 1 ? true : false);

    }


}
