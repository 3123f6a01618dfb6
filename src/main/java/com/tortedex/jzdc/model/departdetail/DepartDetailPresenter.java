/*
 * Drives the department detail screen. It takes the department from the launching intent, loads
 * that department's staff from the server, renames the department and opens the member-detail or
 * add-member screens. It holds the department and the last loaded staff list as state. The intent
 * must be handled before any method that reads the department's id or name, and mList is only set
 * once a staff response arrives. Network calls are subscribed on the io scheduler and their
 * results are applied on the main thread.
 */
package com.tortedex.jzdc.model.departdetail;

import android.content.Intent;
import android.view.View;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.Department;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.model.addmembertel.AddMemberTelActivity;
import com.tortedex.jzdc.model.memberdetail.MemberDetailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds the department from the intent. Every other method reads its id, so handlerIntent must run
 * first.
 */
public class DepartDetailPresenter extends DepartDetailContract.Presenter{
    /**
     * Set only in handlerIntent; modifyDepart updates its name in place after a successful rename.
     */
    private Department department;
    /**
     * Null until the first staff response; replaced on each reload and read by adapter position in
     * onItemClick.
     */
    private List<Memeber.StaffList> mList;

    @Override
    public void getList() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        department = (Department) intent.getSerializableExtra("department");
        mView.setDepartTitle(department.getOrganizationName());
        mView.setDepartCount(department.getTotal());
        //设置添加成员显示与否
        Account account = AppApplication.getInstance().getAccount();
        // With no account the add button is left as it is; the title and count are already set.
        if(account == null){
            return;
        }
        // Only roleId 1 shows the add-member button; any other role hides it.
        mView.setAddBtnVisiable(account.getRoleId() == 1 ? true : false);
    }

    @Override
    public void onItemClick(View v, int position) {
        Memeber.StaffList staffList = mList.get(position);
        // Copies the department name and id onto the staff entry so the member detail screen
        // receives them along with the member.
        staffList.setOrganizationName(department.getOrganizationName());
        staffList.setOrganizationId(department.getOrganizationId());
        MemberDetailActivity.goInto(mView.getMyActivity(), MemberDetailActivity.class,staffList);
    }

    @Override
    public void handlerAdd() {
        AddMemberTelActivity.goInto(mView.getMyActivity(),department.getOrganizationId());
    }

    @Override
    protected void onStart() {

    }

    @Override
    public void getOrganizationStaff() {
        // Called from each onResume, so the list is fetched again whenever the screen comes back.
        // Each success replaces mList and the adapter data together, which keeps click positions
        // aligned with the stored list.
        HttpManager.getApiService().getOrganizationStaff(department.getOrganizationId())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<Memeber>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Memeber>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Memeber memeber) {
                        mList = memeber.getStaffList();
                        mView.initAdapter(mList);
                    }
                });
    }

    @Override
    public void modifyDepart(View view) {
        // The new name travels as the view's tag and must be a String for this cast.
        String departname =  (String) view.getTag();
        HttpManager.getApiService().organizationEdit(department.getOrganizationId(),departname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                            // Updating the stored department as well means later member clicks
                            // copy the new name.
                            mView.setDepartTitle(departname);
                            department.setOrganizationName(departname);
                    }

                });
    }

    @Override
    public void handlerModifyDepartVisiable() {
        // Rename is shown only for roleId 1.
        int roleId = AppApplication.getInstance().getAccount().getRoleId();
        mView.setModifyDepartVisiable(roleId == 1);
    }
}
