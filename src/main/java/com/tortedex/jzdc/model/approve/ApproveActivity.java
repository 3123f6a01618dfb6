/*
 * Settings screen that offers two authentication entries and a two-step invitation-code flow. Taps
 * are dispatched in viewOnclick: the two authentication entries go straight to the presenter,
 * while the add button opens an InviteDialog whose confirm view is passed to handlerInvite. After
 * verification the presenter calls showNextInvite, whose confirm calls confirmInvite; on success
 * the presenter calls setResultToData and finishes the screen. goInto launches it for a result.
 */
package com.tortedex.jzdc.model.approve;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Invite;
import com.tortedex.jzdc.widget.ApproveDialog;
import com.tortedex.jzdc.widget.InviteDialog;
import com.tortedex.jzdc.widget.NextInviteDialog;

public class ApproveActivity extends BaseActivity<ApprovePresenter, ApproveModel> implements ApproveContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Kept as a field so showNextInvite can close the code dialog once verification returns.
     */
    private InviteDialog inviteDialog;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_approve;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("设置中心");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_title_back, R.id.tv_principal, R.id.tv_corporate, R.id.tv_add})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_principal:
                mPresenter.handlerPrincipalClick();
                break;
            case R.id.tv_corporate:
                mPresenter.handlerCorporateClick();
                break;
            case R.id.tv_add:
                ShowInviteDialog();
                break;
        }
    }

    //邀请码dialog
    private void ShowInviteDialog() {
        // handlerInvite casts the clicked view's tag to String, so the dialog's confirm view has
        // to carry the entered code as its tag.
        inviteDialog = new InviteDialog(this).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.handlerInvite(view);
            }
        });
        inviteDialog.show();
    }

    @Override
    public void showNextInvite(Invite invite) {
        // The check skips dismissing when no code dialog was opened or it has already closed.
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        NextInviteDialog dialog = new NextInviteDialog(this, invite);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.confirmInvite();
            }
        }).show();
    }

    @Override
    public void showApproveDialog() {
        ApproveDialog approveDialog = new ApproveDialog(this);
        approveDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.handlerDialogSelector(view);
            }
        }).show();
    }

    @Override
    public void setResultToData() {
        // 111 is the result code handed back to the caller, the same number goInto uses as the
        // request code.
        setResult(111);
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, ApproveActivity.class);
        // Started for a result so the launching screen can react once an invitation is confirmed.
        activity.startActivityForResult(intent, 111);
    }

}
