/*
 * Screen for changing the bound phone. The user asks for a verification code and then submits it.
 * Clicks on get, back and commit all go through viewOnclick to the presenter. The presenter calls
 * back into getCode to read the typed code, and into startCountDown once a code has been sent. The
 * countdown timer is created lazily and stopped in onDestroy.
 */
package com.tortedex.jzdc.model.changephone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.utils.CountDownTimerUtils;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter, ChangePhoneModel> implements ChangePhoneContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Created on the first successful send and reused after that, so each later send restarts the
     * same timer on tv_get.
     */
    private CountDownTimerUtils countDownTimerUtils;


    @Override
    protected Integer getContentId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initPresenter() {
        // Links this view and the model into the presenter. This must run before any click reaches
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("修改绑定手机");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_commit,R.id.tv_get})
    public void viewOnclick(View v){
        // All three views share this handler. Any id not listed falls through and does nothing.
        switch (v.getId()){
            case R.id.tv_get:
                mPresenter.getCode();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
        }
    }

    @Override
    public String getCode() {
        // Trimmed so that input made only of whitespace counts as blank in the presenter's check.
        return et_code.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent. Otherwise the timer is cancelled and then onFinish is
        // called directly.
        if(countDownTimerUtils!=null){
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }

    @Override
    public void startCountDown() {
        if (countDownTimerUtils == null) {
            // 60000 ms in total with 1000 ms ticks gives 60 one-second steps shown on tv_get.
            countDownTimerUtils = new CountDownTimerUtils(tv_get,
                    60000, 1000,R.color.white);

        }
        countDownTimerUtils.start();
    }

    /**
     * Starts this screen with no extras.
     */
    public static void goInto(Activity a){
        Intent i = new Intent(a,ChangePhoneActivity.class);
        a.startActivity(i);
    }
}
