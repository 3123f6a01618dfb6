/*
 * Screen for setting or changing the account's bound email. It shows two text inputs, a send-code
 * button and a commit button, and passes every click to BindEmailPresenter. On start, initData
 * asks the presenter for the email status. The presenter then calls setTitle and, when an email is
 * already bound, hideInputEmail to reshape the form. The presenter reads the trimmed inputs
 * through getInput1Text and getInput2Text and calls startCountDown when it requests a code, and
 * the countdown timer is the only state the activity holds besides its bound views.
 */
package com.tortedex.jzdc.model.bindemail;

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

public class BindEmailActivity extends BaseActivity<BindEmailPresenter, BindEmailModel> implements BindEmailContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input1)
    EditText et_input1;
    @BindView(R.id.et_input2)
    EditText et_input2;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_get)
    TextView tv_get;
    private CountDownTimerUtils countDownTimerUtils;


    @Override
    protected void initPresenter() {
        // Every presenter method calls back through mView, so the view and model must be wired in
        // here before any click or initData reaches the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_bindemail;
    }

    @Override
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void hideInputEmail() {
        // In bound mode the second field is removed, so et_input1 alone carries the email
        // verification code that the presenter checks, and the commit button becomes a next-step
        // action.
        et_input2.setVisibility(View.GONE);
        tv_commit.setText("下一步");
        et_input1.setHint("请输入邮箱验证码");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.getEmailStatus();

    }

    @Override
    public String getInput1Text() {
        return et_input1.getText().toString().trim();
    }

    @Override
    public String getInput2Text() {
        return et_input2.getText().toString().trim();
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
    public void startCountDown() {
        // The timer is built once around tv_get, and later calls use start on that same instance
        // instead of creating another.
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(tv_get, 60000, 1000, R.color.white);
        }
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a countdown was ever requested; cancel and then onFinish run on
        // that instance after the base teardown.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }

    /**
     * Starts the screen with no extras, because the mode comes entirely from the status fetched in
     * initData.
     */
    public static final void goInto(Activity activity) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        activity.startActivity(intent);
    }
}
