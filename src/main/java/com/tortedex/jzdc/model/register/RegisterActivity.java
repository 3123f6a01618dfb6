/*
 * Registration screen that asks for storage permissions on start, loads an image captcha and
 * passes its launching Intent to the presenter. The presenter reads the phone, the typed captcha
 * and the agreement box through the getters, and calls back loadImgCode with an image URL. Buttons
 * open the bundled agreement pages, refresh the captcha, send the phone code, or switch to login.
 */
package com.tortedex.jzdc.model.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.login.LoginActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.lypeer.fcpermission.FcPermissions;

import java.util.List;

/**
 * desc   : 注册页
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    /**
     * Filled in by RegisterActivity_ViewBinding from the layout, as are the three fields below.
     */
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.code_iv)
    ImageView code_iv;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.xieyi_tv)
    CheckBox agreement_tv;                  // 同意协议
    /**
     * Time of the last captcha-image tap for isFastClick; it starts at 0, so the first tap passes.
     */
    private long lastClick;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Request code 1 is the one onPermissionsGranted checks for.
        FcPermissions.requestPermissions(this, "系统需要储存权限", 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Log config starts only when both requested permissions arrive together in one grant.
        if (requestCode == 1 && perms.size() == 2)
            AppApplication.getInstance().initLogConfig();
    }

    @Override
    protected void initData() {
        // A captcha image is requested on every start, before the Intent is passed on.
        mPresenter.getImgCode();
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.close_iv, R.id.code_iv, R.id.next_tv, R.id.login_tv, R.id.tv_agreement, R.id.tv_secrecy, R.id.privacy})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.privacy:  // 隐私政策
                WebViewActivity.goInto(activity, true, "隐私政策", "file:///android_asset/privacy.html");
                break;
            case R.id.tv_agreement:  // 用户协议
                WebViewActivity.goInto(this, true, "用户注册协议", "file:///android_asset/agreement.html");
                break;
            case R.id.tv_secrecy:  // 保密协议
                WebViewActivity.goInto(this, true, "用户保密协议", "file:///android_asset/secrecy.html");
                break;
            case R.id.close_iv:  // 关闭
                finish();
                break;
            case R.id.code_iv:  // 图形验证码
                // Only the captcha refresh is throttled in this method.
                if (isFastClick())  // 防止重复点击
                    return;
                mPresenter.getImgCode();
                break;
            case R.id.next_tv:  // 发送手机验证码
                mPresenter.handlerNext();
                break;
            // Opens login and finishes this screen so it does not stay behind login.
            case R.id.login_tv:
                LoginActivity.goInto(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadImgCode(String url) {
        GlideUtils.loadImg(this, url, code_iv);
    }

    @Override
    public String getUserPhone() {
        // Leading and trailing spaces are dropped; getCode does the same.
        return phone_et.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return code_et.getText().toString().trim();
    }

    @Override
    public boolean getCheckState() {
        return agreement_tv.isChecked();
    }

    /* 防止重复点击 */
    private boolean isFastClick() {
        // A tap within 800 ms of the previous tap is fast, and lastClick is updated either way, so
        // steady tapping stays blocked: taps at t, t+500 and t+1000 ms pass, fail, fail, each
        // measured from the one before.
        if (System.currentTimeMillis() - lastClick > 800L) {
            lastClick = System.currentTimeMillis();
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    /**
     * Started for a result under request code 100, with isLogin as an extra; the caller's
     * onActivityResult sees that code.
     */
    public static void goInto(Activity activity, boolean isLogin) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("isLogin", isLogin);
        activity.startActivityForResult(intent, 100);
    }

}
