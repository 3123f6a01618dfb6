/*
 * Lists departments and offers an add-department button. The fragment passes lifecycle and click
 * events to DepartmentPresenter: initData applies the role check for the add button, every resume
 * fetches the list again, and row clicks reach the presenter with their position. Because the list
 * reloads on resume, a department added in AddDepartmentActivity shows up when this fragment
 * returns.
 */
package com.tortedex.jzdc.model.department;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.DepartmentAdapter;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.model.adddepartment.AddDepartmentActivity;

import java.util.List;

public class DepartmentFragment extends BaseFragment<DepartmentPresenter,DepartmentModel> implements DepartmentContract.View {


    @BindView(R.id.rly_department)
    RecyclerView rly_department;

    @BindView(R.id.tv_add)
    TextView tv_add;
    @Override
    protected void initPresenter() {
        // Must run before the presenter uses mView in initData and onResume.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_department;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.handlerRole();
    }

    @Override
    protected void initListener() {
        rly_department.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's last loaded list, which is the same list
                // given to the adapter.
                mPresenter.onItemClick(position, view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getList();
    }

    private DepartmentAdapter adapter;
    @Override
    public void initAdapter(List departments) {
        if(adapter == null) {
            adapter = new DepartmentAdapter(departments);
            rly_department.setLayoutManager(new LinearLayoutManager(getActivity()));
            rly_department.setAdapter(adapter);
        }else {
            adapter.setNewData(departments);
        }
    }

    @Override
    public void setAddBtnVisiable(boolean visiable) {
        tv_add.setVisibility(visiable ? View.VISIBLE : View.GONE );
    }

    @OnClick({R.id.tv_add})
    public void viewOnclick(View v){
        switch (v.getId()){
            case R.id.tv_add:
                //添加新部门
                AddDepartmentActivity.goInto(getMyActivity());
                break;
        }
    }


}
