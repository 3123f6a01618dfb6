/*
 * Login screen that reads a user name, a password and an optional image captcha from its fields
 * and passes them to LoginPresenter through the LoginContract.View getters. All clicks go through
 * one handler. Login goes to the presenter. The forgot-password, register and no-password links
 * open their screens and close this one. Tapping the captcha image asks for a new one unless the
 * tap comes too soon after the last. The presenter is given this view and the model in
 * initPresenter, and initView asks it to read the launching intent.
 */
package com.tortedex.jzdc.model.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.forgetpass.ForgetpassActivity;
import com.tortedex.jzdc.model.register.RegisterActivity;
import com.tortedex.jzdc.utils.GlideUtils;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.username_et)
    TextView username_et;
    @BindView(R.id.password_et)
    TextView password_et;
    @BindView(R.id.code_lly)
    LinearLayout code_lly;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.code_iv)
    ImageView code_iv;
    @BindView(R.id.line_code)
    View line_code;
    /**
     * Time of the last captcha-image tap, in milliseconds; it starts at 0, so the first tap always
     * passes.
     */
    private long lastClick;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Lets the presenter record the canSkipHome extra; when the screen was opened through
        // goInto(Activity) the extra is absent and the presenter's default of true applies.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.forgetpass_tv, R.id.register_tv, R.id.login_tv, R.id.close_iv, R.id.nopass_tv, R.id.code_iv})
    public void viewOnclick(View view) {

        // One handler serves every bound view, so adding a clickable view means adding its id both
        // to the annotation and to this switch.
        switch (view.getId()) {
            case R.id.forgetpass_tv:
                ForgetpassActivity.goInto(this);
                finish();
                break;
            case R.id.register_tv:
                // The boolean selects the register screen's mode: false for the register link,
                // true for the no-password link below.
                RegisterActivity.goInto(this, false);
                finish();
                break;
            case R.id.login_tv:
                mPresenter.handlerLogin();
                break;
            case R.id.close_iv:
                finish();
                break;
            case R.id.nopass_tv:
                RegisterActivity.goInto(this, true);
                finish();
                break;
            case R.id.code_iv:
                // Drops captcha refreshes tapped within 800 ms of the previous tap.
                if (isFastClick()) return;
                mPresenter.getImageCode();
                break;
        }
    }

    /**
     * Returns true when this tap comes 800 ms or less after the last one. Every call stamps
     * lastClick, so taps 500 ms apart keep being blocked: at 0 ms the tap passes, and at 500 and
     * 1000 ms each is blocked because it is measured from the tap just before it.
     */
    private boolean isFastClick() {
        boolean isFast = true;
        if (System.currentTimeMillis() - lastClick > 800) {
            lastClick = System.currentTimeMillis();
            isFast = false;
        } else
            lastClick = System.currentTimeMillis();
        return isFast;
    }

    @Override
    public void setImageCodeVisiable(boolean isVisiable) {
        // Shows or hides the captcha row and its divider together; the presenter turns them on
        // once five logins have failed.
        code_lly.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        line_code.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getUserName() {
        // Input is trimmed, so a field holding only spaces reaches the presenter as an empty
        // string.
        return username_et.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return password_et.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return code_et.getText().toString().trim();
    }

    @Override
    public void setImageCode(String url) {
        GlideUtils.loadImg(this, url, code_iv);
    }

    public static void goInto(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void goInto(Activity activity, boolean canSkipHome) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("canSkipHome", canSkipHome);
        activity.startActivity(intent);
    }
}
