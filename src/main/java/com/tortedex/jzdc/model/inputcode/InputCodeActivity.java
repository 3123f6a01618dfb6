/*
 * Screen where the user types an SMS verification code. On creation the presenter reads the launch
 * extras, shows the target phone and starts a countdown on countdown_tv. A completed entry is
 * forwarded to the presenter for checking, and tapping the countdown requests a new code.
 */
package com.tortedex.jzdc.model.inputcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.login.LoginActivity;
import com.tortedex.jzdc.utils.CountDownTimerUtils;
import com.tortedex.jzdc.widget.InputCodeView;

public class InputCodeActivity extends BaseActivity<InputCodePresenter, InputCodeModel> implements InputCodeContract.View {

    @BindView(R.id.userphone_tv)
    TextView userphone_tv;
    @BindView(R.id.inputcode_view)
    InputCodeView inputcode_view;
    @BindView(R.id.countdown_tv)
    TextView countdown_tv;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_inputcode;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The presenter takes all launch extras from here, so the flow type and phone number come
        // only from the starting intent.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        inputcode_view.setInputCompleteListener(new InputCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The whole entered code is passed on once the input view reports completion;
                // invalid content triggers nothing.
                mPresenter.handlerInputComplete(inputcode_view.getEditContent());
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @OnClick({R.id.login_tv, R.id.countdown_tv, R.id.close_iv})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.countdown_tv:
                // Requests a fresh code; the presenter also restarts the countdown.
                mPresenter.getPhoneCode();
                break;
            case R.id.login_tv:
                // Opens the login screen without finishing this one.
                LoginActivity.goInto(this);
                break;
        }
    }

    @Override
    public void setUserPhone(String userphone) {
        userphone_tv.setText("短信验证码已发送至" + userphone);
    }

    @Override
    public void startCountDown(int time) {
        // time is the total length in milliseconds, with one tick per second; the presenter passes
        // 60 000.
        countDownTimerUtils = new CountDownTimerUtils(countdown_tv, time, 1000);
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after startCountDown. cancel stops further ticks, and onFinish is
        // then called directly so that its effect on countdown_tv also runs on teardown.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }

    /**
     * The extra keys must match those that InputCodePresenter.handlerIntent reads; type selects
     * the login, register or password-reset endpoints.
     */
    public static void goInto(Activity activity, String id, String code, String userphone, int type) {
        Intent intent = new Intent(activity, InputCodeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("code", code);
        intent.putExtra("userphone", userphone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


}
