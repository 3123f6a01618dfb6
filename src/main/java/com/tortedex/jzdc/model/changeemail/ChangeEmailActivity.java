/*
 * Screen for the new email. The user types the address, asks for a code and submits both, along
 * with the old-email code passed in the intent. Clicks go to ChangeEmailPresenter, which reads the
 * fields back through getEmail and getNewCode and calls startCountDown after asking for a code.
 * Open it through goInto so the code extra is there when initData hands the intent to the
 * presenter.
 */
package com.tortedex.jzdc.model.changeemail;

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

/**
 * Second step of changing the bound email: the new address and the code sent to it. Uses the
 * binding screen's layout, which has the same two fields.
 */
public class ChangeEmailActivity extends BaseActivity<ChangeEmailPresenter, ChangeEmailModel> implements ChangeEmailContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input1)
    EditText et_input1;
    @BindView(R.id.et_input2)
    EditText et_input2;
    @BindView(R.id.tv_get)
    TextView tv_get;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_bindemail;
    }

    @Override
    protected void initView() {
        tv_title.setText("绑定新邮箱");
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_commit, R.id.tv_get})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
            case R.id.tv_get:
                mPresenter.handlerGetCode();
                break;
        }
    }

    @Override
    public String getEmail() {
        // Both fields are trimmed, so surrounding spaces never reach the presenter's checks or the
        // request.
        return et_input1.getText().toString().trim();
    }

    @Override
    public String getNewCode() {
        return et_input2.getText().toString().trim();
    }

    @Override
    public void startCountDown() {
        if (countDownTimerUtils == null) {
            // Built on first use around tv_get, with 60000 ms in 1000 ms steps. Later requests
            // reuse the same timer rather than adding another.
            countDownTimerUtils = new CountDownTimerUtils(tv_get, 60000, 1000, R.color.white);
        }
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was asked for. It is stopped so it does not tick against
        // a destroyed screen, and its finish handler is then called directly.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }

    /**
     * code is the one the old email was verified with; updateEmail sends it again.
     */
    public static void goInto(Activity activity, String code) {
        Intent intent = new Intent(activity, ChangeEmailActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }
}
