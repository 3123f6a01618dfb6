/*
 * Screen for changing the bound phone number. It collects the new number, an SMS code and an image
 * captcha answer, and passes every click to BindPhonePresenter. initData loads the first captcha
 * image and gives the launch intent to the presenter, which reads the oldCode extra that goInto
 * placed there. Tapping the captcha image loads a new one. The presenter reads the three trimmed
 * inputs through getters and calls startCountDown once a code has been sent, and apart from its
 * bound views, the countdown timer is the activity's only state.
 */
package com.tortedex.jzdc.model.bindphone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.utils.CountDownTimerUtils;
import com.tortedex.jzdc.utils.GlideUtils;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneModel> implements BindPhoneContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.iv_getimgcode)
    ImageView iv_getimgcode;
    @BindView(R.id.et_imgcode)
    EditText et_imgcode;
    private CountDownTimerUtils countDownTimerUtils;


    @Override
    protected void initPresenter() {
        // Wires the view and model into the presenter, whose methods all call back through mView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initView() {
        tv_title.setText("修改绑定手机");
    }

    @Override
    protected void initData() {
        // getImgCode only starts a request, so its captcha id reaches the presenter later, while
        // handlerIntent stores oldCode immediately.
        mPresenter.getImgCode();
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_commit, R.id.tv_getcode, R.id.iv_getimgcode})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
            case R.id.tv_getcode:
                mPresenter.getCode();
                break;
            // Tapping the captcha image fetches a new one, and that also replaces the captcha id
            // the presenter will submit.
            case R.id.iv_getimgcode:
                mPresenter.getImgCode();
                break;
        }
    }

    @Override
    public void setImageCode(String src) {
        // Loads src, as returned by the captcha request, into the tappable captcha image.
        GlideUtils.loadImg(this,src,iv_getimgcode,false);
    }

    @Override
    public void startCountDown() {
        // The timer is created once around tv_getcode, and later calls use start on the same
        // instance.
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(tv_getcode, 60000, 1000, R.color.white);
        }
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel and onFinish run only if a countdown was ever started.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
    }

    @Override
    public String getNewPhone() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public String getImgCode() {
        return et_imgcode.getText().toString().trim();
    }

    /**
     * oldCode is stored under the same key that handlerIntent reads and is later sent with the
     * bind request; a null value leaves the presenter's oldCode null.
     */
    public static void goInto(Activity activity, String oldCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("oldCode", oldCode);
        activity.startActivity(intent);

    }
}
