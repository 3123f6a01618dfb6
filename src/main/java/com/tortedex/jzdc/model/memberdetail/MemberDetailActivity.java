/*
 * Shows one staff member's name, phone and remarks, which the presenter delivers through setTitle
 * and setMemberData after reading the member from the intent. Tapping the name asks the presenter
 * to open editing. Tapping the phone opens a confirm dialog that requests the call permission with
 * request code 1; onPermissionsGranted then starts the call. The remove button appears only for
 * role id 1 and leads to a confirm dialog that calls the presenter's deleteMember. onRestart
 * reloads the member so the screen shows current data when it comes back into view.
 */
package com.tortedex.jzdc.model.memberdetail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.widget.EcarDialog;
import com.lypeer.fcpermission.FcPermissions;

import java.util.List;

/**
 * 成员详情
 */
public class MemberDetailActivity extends BaseActivity<MemberDetailPresenter,MemberDetailModel> implements MemberDetailContract.View {

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * 头部名字
     */
    @BindView(R.id.tv_membername)
    TextView tv_membername;
    /**
     * 电话
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * 备注
     */
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * 移除
     */
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @Override
    protected void initPresenter() {
        // Connects the presenter to this view and the model; handlerIntent in initData reaches the
        // view through this link.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_memberdetial;
    }

    @Override
    protected void initView() {
        // Only role id 1 sees the remove button; the presenter's handlerModify checks the same
        // role before opening editing.
        if (AppApplication.getInstance().getAccount().getRoleId() == 1){
            tv_right_btn.setVisibility(View.VISIBLE);
            tv_right_btn.setText("移除");
        }

    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks the server again, so changes made while this screen was hidden show up when it
        // returns.
        mPresenter.getMemberData();
    }

    @Override
    public void setTitle(String memberName) {
        // The presenter passes the organization name here, not the member name.
        tv_title.setText(memberName);
    }

    @Override
    public void setMemberData(Memeber.StaffList staffList) {
        tv_membername.setText(staffList.getStaffName());
        tv_phone.setText(staffList.getPhone());
        tv_remark.setText(staffList.getRemarks());

    }


    @OnClick({R.id.iv_title_back,R.id.tv_membername,R.id.tv_phone,R.id.tv_right_btn})
    public void viewOnclick(View v){
        switch (v.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_membername:
                mPresenter.handlerModify();
                break;
            case R.id.tv_right_btn:
                showDeleteDialog();
                break;
            case R.id.tv_phone:
                showCallDialog();
                break;

        }
    }

    /**
     * 打电话
     */
    private void showCallDialog() {
        // Two button listeners are registered in order: the first only closes the dialog, the
        // second asks for the call permission.
        new EcarDialog(getMyActivity())
                .setTextFirst("是否确认拨打此号码")
                .setTextModel(8738)
                .setTextSecond(tv_phone.getText().toString())
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        // Request code 1 is the value onPermissionsGranted checks before it places
                        // the call.
                        FcPermissions.requestPermissions(MemberDetailActivity.this.getMyActivity()
                                , "系统需要拨号权限", 1, Manifest.permission.CALL_PHONE);
                        dialog.dismiss();
                    }
                })
                .show();



    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The call starts only when exactly one permission was granted for request code 1; the
        // number is read again from tv_phone and trimmed.
        if (perms.size() == 1 && requestCode == 1){
            Uri data = Uri.parse("tel:" + tv_phone.getText().toString().trim());
            startActivity(new Intent(Intent.ACTION_CALL, data));
        }

    }

    /**
     * 删除
     */
    private void showDeleteDialog() {
        new EcarDialog(getMyActivity())
                .setTextFirst("是否确认移除该名成员")
                .setTextModel(4369)
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
        .setBtnListener(new EcarDialog.OnClickBtnListener() {
            @Override
            public void onClick(EcarDialog dialog, View v) {
                // The presenter deletes the member on the server and closes this screen when that
                // succeeds.
                mPresenter.deleteMember();
                dialog.dismiss();
            }
        })
                .setTimeDown(6)
                .show();
    }
}
