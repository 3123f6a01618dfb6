/*
 * First step of password recovery. The user enters a phone number, next_tv passes it to the
 * presenter and close_iv finishes the screen. The presenter reads the number back through
 * getUserPhone and, once the server accepts it, opens the captcha screen. goInto starts this
 * screen with no extras.
 */
package com.tortedex.jzdc.model.forgetpass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

//忘记密码输入手机号
public class ForgetpassActivity extends BaseActivity<ForgetpassPresenter, ForgetpassModel> implements ForgetpassContract.View {

    @BindView(R.id.userphone_et)
    EditText userphone_et;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_forgetpass;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.next_tv, R.id.close_iv})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                mPresenter.handlerNext();
                break;
            case R.id.close_iv:
                finish();
                break;
        }
    }

    @Override
    public String getUserPhone() {
        // Trimmed so that surrounding spaces neither count toward the 11-character minimum nor
        // reach the server.
        return userphone_et.getText().toString().trim();
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, ForgetpassActivity.class);
        activity.startActivity(intent);
    }
}
