/*
 * Feedback form screen: the user types feedback, a name and a phone number, and tapping send hands
 * validation and upload to the presenter, which reads the three trimmed field values back through
 * the view getters. When the upload succeeds the presenter calls setSuccessLayout(true), which
 * reveals the result panel set up in initData, and that panel's button closes the screen. The
 * presenter is connected in initPresenter through setVM, and the live character counter under the
 * content box is driven by a text watcher added in initListener.
 */
package com.tortedex.jzdc.model.advice;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.utils.DrawUtils;

/**
 * 建议反馈
 */
public class AdviceActivty extends BaseActivity<AdvicePresenter, AdviceModel> implements AdviceContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.rlty_nodata)
    View rlty_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_contactnum)
    EditText et_contactnum;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("建议反馈");
    }

    @Override
    protected void initData() {
        // The empty-state panel is reused as the success message, so its text, button label and
        // icon are filled in here once, before it is ever shown.
        tv_nodata.setText("提交成功，感谢您的反馈！");
        tv_buy.setText("返回工作台");
        // INVISIBLE rather than GONE hides the panel title but keeps its space in the layout.
        tv_nodata_title.setVisibility(View.INVISIBLE);
        DrawUtils.setTextViewDrawable(tv_nodata, R.mipmap.advice_success, 1, 20);
    }

    @Override
    protected void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself instead of s, and counts UTF-16 chars; the 500 is only
                // shown in the label, and this listener never cuts the input.
                int nowNum = et_content.getText().toString().length();
                tv_count.setText(nowNum + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setSuccessLayout(boolean isSuccess) {
        // Only the success panel is toggled; false removes it from layout with GONE.
        rlty_nodata.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getContent() {
        // Trimming means a whitespace-only entry comes back as an empty string, which the
        // presenter rejects as blank.
        return et_content.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return et_contact.getText().toString().trim();
    }

    @Override
    public String getContactNum() {
        return et_contactnum.getText().toString().trim();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_buy, R.id.tv_send})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // tv_buy lives in the success panel, so once feedback is sent it leaves the screen
            // just like the back arrow.
            case R.id.tv_buy:
                finish();
                break;
            case R.id.tv_send:
                mPresenter.handlerSend();
                break;
        }
    }

    /**
     * Uses a plain start with no request code, so the caller gets no result back from this screen.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, AdviceActivty.class);
        activity.startActivity(intent);
    }
}
