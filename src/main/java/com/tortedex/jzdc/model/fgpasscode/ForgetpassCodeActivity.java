/*
 * Screen for the second step of password recovery. It shows an image captcha, reads the code the
 * user types and passes taps to the presenter. goInto starts it with the phone number under the
 * "userPhone" extra. initData hands the intent to the presenter, which keeps the number and
 * fetches the first image. Tapping the image asks for a new one, next_tv submits the typed code
 * and close_iv finishes the screen.
 */
package com.tortedex.jzdc.model.fgpasscode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.utils.GlideUtils;

//忘记密码输入验证码
public class ForgetpassCodeActivity extends BaseActivity<ForgetpassCodePresenter, ForgetpassCodeModel> implements ForgetpassCodeContract.View {
    @BindView(R.id.code_iv)
    ImageView code_iv;
    @BindView(R.id.code_et)
    EditText code_et;

    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model, so its later calls through mView and mModel
        // reach them.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_forgetpasscode;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({ R.id.code_iv, R.id.next_tv, R.id.close_iv})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.code_iv:
                // A tap on the image within 800 ms of the previous tap is dropped, so rapid taps
                // do not send several captcha requests.
                if (isFastClick()) return;
                mPresenter.getImgCode();
                break;
            case R.id.next_tv:
                mPresenter.handlerNext();
                break;
            case R.id.close_iv:
                finish();
                break;
        }
    }

    @Override
    public void loadImgCode(String imgSrc) {
        GlideUtils.loadImg(this, imgSrc, code_iv);
    }

    @Override
    public String getCode() {
        // Trimmed so that a code of only spaces comes back empty and fails the presenter's blank
        // check.
        return code_et.getText().toString().trim();
    }

    /**
     * Time of the latest image tap in epoch milliseconds; it starts at 0, so the first tap always
     * passes.
     */
    private long lastClick;

    /**
     * Returns false when more than 800 ms have passed since lastClick, and true otherwise. The
     * time is recorded in both cases, so steady tapping stays blocked. For example, with lastClick
     * at 10000, a tap at 10500 is blocked and sets lastClick to 10500. A tap at 11400 is then 900
     * ms later and is allowed.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - lastClick > 800) {
            lastClick = System.currentTimeMillis();
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    public static void goInto(Activity activity, String phone) {
        Intent intent = new Intent(activity, ForgetpassCodeActivity.class);
        intent.putExtra("userPhone", phone);
        activity.startActivity(intent);
    }
}
