/*
 * Password form with two fields. ChangePassPresenter retitles it once it knows whether a password
 * exists, and checks and submits the fields on commit. The title set in initView stays if the
 * status cannot be read.
 */
package com.tortedex.jzdc.model.changepass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

/**
 * Sets or changes the login password of the signed-in account.
 */
public class ChangePassActivity extends BaseActivity<ChangePassPresenter, ChangePassModel> implements ChangePassContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pass_et)
    EditText pass_et;
    @BindView(R.id.confirmpass_et)
    EditText confirmpass_et;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_changepass;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("修改登录密码");
    }

    @Override
    protected void initData() {
        // Asks the server for the password status. The answer arrives later and may replace the
        // title.
        mPresenter.getPasswordStatus();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_commit})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        // Writes the custom title bar, not the window title that Activity.setTitle(CharSequence)
        // would change.
        tv_title.setText(title);
    }

    @Override
    public String getPassword() {
        // Trimmed, so spaces around a password are dropped before the match check and the request.
        return pass_et.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return confirmpass_et.getText().toString().trim();
    }

    public static void goInto(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePassActivity.class));
    }
}
