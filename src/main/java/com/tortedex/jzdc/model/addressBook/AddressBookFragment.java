/*
 * Shows the address-book staff list with a search box and an add-member button, and leaves every
 * decision to AddressBookPresenter. initView asks the presenter to apply the user's role. onResume
 * and the search button each start a fresh load, whose result comes back through initAdapter. Item
 * child clicks are forwarded by position, and the add button opens the phone-lookup add-member
 * screen.
 */
package com.tortedex.jzdc.model.addressBook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.AddressBookAdapter;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.model.addmembertel.AddMemberTelActivity;

import java.util.List;

public class AddressBookFragment extends BaseFragment<AddressBookPresenter, AddressBookModel> implements AddressBookContract.View {

    @BindView(R.id.rly_addressbook)  RecyclerView rly_addressbook; //通讯录列表

    @BindView(R.id.tv_add) TextView tv_add;  // 增加人员按钮

    @BindView(R.id.et_serach) EditText et_serach;  //输入框

    private AddressBookAdapter adapter;

    @Override
    protected void initPresenter() {
        // The presenter reads mView in each of its calls, so this hookup must happen before them.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void initView() {
        mPresenter.handlerRole();  //处理用户角色
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refetches the list whenever the fragment returns to
        // the foreground, for instance after coming back from the add-member screen.
        mPresenter.getData();   // 刷新列表数据
    }

    @Override
    protected void initListener() {

        rly_addressbook.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
    }

    @OnClick({R.id.tv_add,R.id.tv_serach})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_serach:
                mPresenter.getData();
                break;
            case R.id.tv_add:
                //跳转添加手机查询人员界面
                AddMemberTelActivity.goInto(getMyActivity(),AddMemberTelActivity.class,null);
                break;
        }
    }

    @Override
    public String getSerachText() {
        // Trimmed, so a whitespace-only entry is sent as an empty search.
        return et_serach.getText().toString().trim();
    }

    /*设置添加人员按钮是否可见*/
    @Override
    public void setAddMemberVisiable(boolean isVisiable) {
        tv_add.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    //通讯录列表初始化适配器
    @Override
    public void initAdapter(List<Memeber.StaffList> mList) {
        // The first result creates the adapter and layout manager once; later loads only swap the
        // data, keeping the same RecyclerView setup.
        if(adapter == null) {
            adapter = new AddressBookAdapter(mList);
            rly_addressbook.setLayoutManager(new LinearLayoutManager(getContext()));
            rly_addressbook.setAdapter(adapter);
        }else{
            adapter.setNewData(mList);
        }
    }
}
