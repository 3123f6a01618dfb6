/*
 * First step of adding a member: takes a phone number and asks the server whether it belongs to a
 * registered user. When started with an organization id, it uses that id directly. When started
 * with a null id (the address-book case), it shows a department spinner, fetches the organization
 * list and uses the chosen department's id. staffAdd sends the id and phone, and the reply's
 * redirect field picks the next screen: the success screen for a registered user, or the
 * add-member form with the same id and phone. This screen then finishes. mList, selectedIndex and
 * isAddress are shared between the load callback, the spinner listener and the next handler.
 */
package com.tortedex.jzdc.model.addmembertel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Department;
import com.tortedex.jzdc.bean.MemberTel;
import com.tortedex.jzdc.model.addmember.AddMemberAcitivty;
import com.tortedex.jzdc.model.membersuccess.MemberSuccessActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class AddMemberTelActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.lly_spinner)
    LinearLayout lly_spinner;
    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Filled by the load callback, in the same order as the spinner's entries, so a spinner
     * position can index it directly.
     */
    private List<Department> mList;//部门列表
    /**
     * True when no organization id was passed in. It is set once in initData and decides which
     * path the next button takes.
     */
    private boolean isAddress;

    private String id;



    /**
     * -1 means no department has been chosen yet. The spinner shows the first department once
     * the list loads, and a spinner click sets another.
     */
    private int selectedIndex = -1;
    @Override
    protected Integer getContentId() {
        return R.layout.activity_addmember_tel;
    }

    @Override
    protected void initView() {
        tv_title.setText("添加成员");
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // A null extra selects the address-book path, and any non-null id selects the direct path.
        isAddress = id == null?true:false;
        lly_spinner.setVisibility(isAddress?View.VISIBLE:View.GONE);
        if (isAddress){
            //通讯录添加的话  先去网络请求所有部门
            HttpManager.getApiService().getOrganization()
                    .subscribeOn(Schedulers.io())
                    .map(new ResponseFunc<List<Department>>())
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中显示结果
                    .subscribe(new BaseSubscriber<List<Department>>(this) {
                        @Override
                        public void handlerNext(List<Department> value) {
                            mList = value;
                            Log.e("长度",""+value.size());
                            // An empty list leaves the spinner unfilled and selectedIndex at -1,
                            // so pressing next then shows the choose-department toast.
                            if (value == null || value.size() == 0){
                                return;
                            }
                            initSpinner();
                        }
                    });
        }
    }

    /**
     * Builds the names in mList order, so spinner position i maps to mList.get(i). Setting
     * selectedIndex to 0 lets next proceed without a spinner click.
     */
    private void initSpinner() {
        List<String> list = new LinkedList<>();
        for (int i=0; i<mList.size(); i++){
            list.add(mList.get(i).getOrganizationName());
        }
        spinner.attachDataSource(list);
        spinner.setGravity(Gravity.RIGHT);
        selectedIndex = 0;
    }

    @Override
    protected void initListener() {
        // The listener is attached on both paths, but selectedIndex is read only on the
        // address-book path.
        spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedIndex = i;
            }
        });
    }

    @OnClick({R.id.tv_next, R.id.iv_title_back})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.tv_next://下一步
                // isAddress decides the path: the address-book path needs a chosen department, and
                // the direct path reuses the id from the Intent.
                if (isAddress){
                    handlerAddressBook();
                }else {
                    handlerNext();
                }
                break;
        }
    }

    private void handlerAddressBook() {
        String phone = et_phone.getText().toString().trim();
        // Only blankness is checked, so any non-blank text is sent as the phone.
        if (StringUtils.isBlank(phone)){
            TToast.showLong(this,"请输入正确的手机号");
            return;
        }
        if (selectedIndex == -1){
            TToast.showLong(this,"请选择所属部门");
            return;
        }
        // Here selectedIndex is 0 or a clicked position. For example, picking the third entry
        // gives 2, and the id comes from mList.get(2).
        String organizationId = mList.get(selectedIndex).getOrganizationId();
        staffAdd(organizationId,phone);

    }

    private void handlerNext() {
        String phone = et_phone.getText().toString().trim();
        if (StringUtils.isBlank(phone)){
            TToast.showLong(this,"请输入正确的手机号");
            return;
        }
        staffAdd(id,phone);
    }

    /**
     * Both parameters are final because the subscriber's callback forwards them to the add-member
     * form.
     */
    private void staffAdd(final String organizationId, final String phone){
        HttpManager.getApiService().staffAdd(organizationId,phone)
                .subscribeOn(Schedulers.io())//在IO线程中进行网络请求
                .map(new ResponseFunc<MemberTel>(false))
                .observeOn(AndroidSchedulers.mainThread())//在主线程中显示结果
                .subscribe(new BaseSubscriber<MemberTel>(this) {
                    @Override
                    public void handlerNext(MemberTel value) {
                        // The value "registered" sends redirectionInfo to the success screen. Any
                        // other value opens the form to create the user with this organization id
                        // and phone.
                        String redirect = value.getRedirect();//已注册   注册
                        String redirectionInfo = value.getRedirectionInfo();
                        if (redirect.equals("registered")){//已注册
                            MemberSuccessActivity.goInto(getMyActivity(),redirectionInfo);

                        }else {//注册
                            AddMemberAcitivty.goInto(getMyActivity(),organizationId,phone);

                        }
                        // The screen finishes on both branches, so backing out of the next screen
                        // skips the phone entry.
                        finish();
                    }
                });
    }

    /**
     * The id extra is always put, so initData reads back exactly the value given here, including
     * null.
     */
    public static void goInto(Activity context, String id){
        Intent intent = new Intent(context,AddMemberTelActivity.class);
        //id == null ?  通讯录添加  id 有值   输入手机号
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
