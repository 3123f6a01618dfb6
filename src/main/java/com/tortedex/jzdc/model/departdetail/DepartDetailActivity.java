/*
 * Shows one department: its title, its member count and a list of its staff. It also has an
 * add-member button and a rename button, and the account's role decides whether each is shown. The
 * screen passes every event to DepartDetailPresenter and only draws what the presenter sends back
 * through the DepartDetailContract.View methods. The department arrives as the "department" extra
 * that goInto writes. onResume asks for staff using that department, so the intent must be handled
 * before the first resume. The staff list reloads on every resume, so members added on another
 * screen appear on return.
 */
package com.tortedex.jzdc.model.departdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MemberAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Department;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.widget.ModifyDepartDialog;

import java.util.List;

public class DepartDetailActivity extends BaseActivity<DepartDetailPresenter,DepartDetailModel> implements DepartDetailContract.View  {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_detail)
    RecyclerView rly_detail;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.tv_right_btn)
    TextView  tv_right_btn;
    @Override
    protected Integer getContentId() {
        return R.layout.activity_departdetail;
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model; every later presenter call that uses mView
        // depends on this having run first.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        tv_right_btn.setText("修改");
        // Shows or hides the rename button from the account role; only roleId 1 shows it.
        mPresenter.handlerModifyDepartVisiable();
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        // Child clicks inside list rows are forwarded with the adapter position, which the
        // presenter uses as an index into the same list it passed to initAdapter.
        rly_detail.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view,position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getOrganizationStaff();
    }

    @Override
    public void setDepartTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void setDepartCount(String count) {
        // Wraps the count in parentheses after a fixed prefix, so a count of "12" is shown as the
        // prefix followed by " (12) ".
        tv_count.setText("部门成员 ("+count+") ");
    }

    private MemberAdapter adapter;
    /**
     * Builds the adapter and layout manager on the first call only. Later calls, such as the
     * reload on each resume, put the new data into the existing adapter so the RecyclerView keeps
     * its setup.
     */
    @Override
    public void initAdapter(List<Memeber.StaffList> list) {
        if(adapter == null) {
            adapter = new MemberAdapter(list);
            rly_detail.setLayoutManager(new LinearLayoutManager(this));
            rly_detail.setAdapter(adapter);
        }else {
            adapter.setNewData(list);
        }
    }

    @OnClick({R.id.iv_title_back,R.id.tv_add,R.id.tv_right_btn})
    public void viewOnclick(View v){
        switch (v.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_add:
                mPresenter.handlerAdd();
                break;
            case R.id.tv_right_btn:
                showModifyDialog();
                break;
        }

    }
    /**
     * The dialog's input listener receives a view whose tag the presenter reads as the new
     * department name.
     */
    private void showModifyDialog(){
        new ModifyDepartDialog(this).setModifyInputListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.modifyDepart(v);
            }
        }).show();
    }

    @Override
    public void setAddBtnVisiable(boolean visiable) {
        tv_add.setVisibility(visiable ? View.VISIBLE : View.GONE );
    }


    @Override
    public void setModifyDepartVisiable(boolean visiable) {
        tv_right_btn.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts this screen; the "department" key must match the one the presenter reads in
     * handlerIntent.
     */
    public static void goInto(Activity from, Department department){
        Intent intent = new Intent(from,DepartDetailActivity.class);
        intent.putExtra("department",department);
        from.startActivity(intent);
    }
}
