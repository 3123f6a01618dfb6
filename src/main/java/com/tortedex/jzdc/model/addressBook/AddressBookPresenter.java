/*
 * Shows the add-member button according to the user's role. Fetches the staff list filtered by the
 * view's search text and keeps the result in mList, so a clicked position can be mapped to a
 * member.
 */
package com.tortedex.jzdc.model.addressBook;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.model.memberdetail.MemberDetailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressBookPresenter extends AddressBookContract.Presenter {

    private String serachText = "";  //搜索文本
    private List<Memeber.StaffList> mList = new ArrayList<>(); //通讯录列表数据

    @Override
    protected void onStart() {

    }

    /*处理用户角色*/
    @Override
    public void handlerRole() {
        int roleId = AppApplication.getInstance().getAccount().getRoleId();
        // Only role id 1 sees the add-member button; any other role hides it.
        mView.setAddMemberVisiable(roleId == 1 ? true : false);  //设置添加人员按钮可见
    }

    @Override
    public void getData() {  //从网络上获取通讯录人员列表数据
        serachText = mView.getSerachText();

        // The request runs on the io scheduler and results arrive on the main thread, so
        // handlerNext can touch the view; ResponseFunc turns the response into the staff list.
        HttpManager.getApiService()
                .getContactList(serachText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<List<Memeber.StaffList>>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(List<Memeber.StaffList> memeberList) {
                        // The same list is cleared and refilled rather than replaced, so the
                        // adapter built from it on the first load keeps seeing current data.
                        mList.clear();
                        mList.addAll(memeberList);
                        mView.initAdapter(mList);   //网络数据加载成功,初始化列表适配器
                    }
                });
    }

    /*点击某一项,跳转至人员详情*/
    @Override
    public void onItemClick(int position) {
        // Before the first load there is nothing to open; positions come from the adapter that
        // shows this same list.
        if(mList.size() == 0){return;}
        Memeber.StaffList mMember = mList.get(position);
        //跳转人员详情界面
        MemberDetailActivity.goInto(mView.getMyActivity(),MemberDetailActivity.class,mMember);
    }
}
