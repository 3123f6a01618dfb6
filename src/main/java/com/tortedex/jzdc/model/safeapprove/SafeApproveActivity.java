/*
 * Security settings screen that shows the account email and phone and opens the bind-email,
 * change-password and change-phone screens from three rows. The presenter refills the displayed
 * values on every resume, so changes made in those screens appear on return. Views are injected
 * through ButterKnife annotations, and clicks go through one dispatch method.
 */
package com.tortedex.jzdc.model.safeapprove;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.bindemail.BindEmailActivity;
import com.tortedex.jzdc.model.changepass.ChangePassActivity;
import com.tortedex.jzdc.model.changephone.ChangePhoneActivity;

public class SafeApproveActivity extends BaseActivity<SafeApprovePresenter, SaleApproveModel> implements SafeApproveContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;


    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model instance so that later calls to mView work.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_safeapprove;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tv_title.setText("安全设置");
    }

    @Override
    public void setEmail(String email) {
        tv_email.setText(email);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first time, so the email reflects edits
        // made in the screens opened below.
        mPresenter.initData();
    }

    @Override
    public void setUersPhone(String phone) {
        tv_userphone.setText(phone);
    }

    /**
     * One handler for the back arrow and the three setting rows; each row only starts its screen
     * and leaves this one open.
     */
    @OnClick({R.id.iv_title_back,R.id.lly_email,R.id.lly_pass,R.id.lly_phone})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.lly_email:
                BindEmailActivity.goInto(this);
                break;
            case R.id.lly_pass:
                ChangePassActivity.goInto(this);
                break;
            case R.id.lly_phone:
                ChangePhoneActivity.goInto(this);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the screen with no extras; it needs none, because data comes from the application's
     * account.
     */
    public static void goInto(Activity mActivity){
        mActivity.startActivity(new Intent(mActivity ,SafeApproveActivity.class));
    }
}
