/*
 * Screen for entering a new password twice, opened with a verification code and phone number.
 * initData hands the launching intent to the presenter. The two trimmed field values are exposed
 * through the view contract. The login button triggers the presenter's check-and-submit, while the
 * close button just finishes the screen.
 */
package com.tortedex.jzdc.model.confirmpass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

public class ConfirmPassActivity extends BaseActivity<ConfirmPassPresenter, ConfirmPassModle> implements ConfirmPassContract.View {

    @BindView(R.id.pass_et)
    EditText pass_et;
    @BindView(R.id.confirmpass_et)
    EditText confirmpass_et;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_confirmpass;
    }

    @Override
    protected void initPresenter() {
        // Must run before initData, which calls into the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The presenter keeps the "code" and "userphone" extras for the update request.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public String getPassword() {
        // Trimmed, so input made only of spaces becomes empty and the presenter rejects it as
        // blank.
        return pass_et.getText().toString().trim();
    }

    @Override
    public String getConfirmPass() {
        return confirmpass_et.getText().toString().trim();
    }

    @OnClick({R.id.login_tv, R.id.close_iv})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                mPresenter.handlerLogin();
                break;
            case R.id.close_iv:
                finish();
                break;
        }
    }

    /**
     * Extra keys must match the ones ConfirmPassPresenter.handlerIntent reads.
     */
    public static void goInto(Activity activity, String code, String userPhone) {
        Intent intent = new Intent(activity, ConfirmPassActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("userphone", userPhone);
        activity.startActivity(intent);
    }
}
