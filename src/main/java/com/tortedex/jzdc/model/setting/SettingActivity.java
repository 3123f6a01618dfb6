/*
 * Shows the settings screen and sends its clicks to other screens or to the presenter. Views are
 * bound through ButterKnife. initData asks for the approval state once, while onResume asks for
 * the role each time the screen returns; the role decides whether the approval entry is visible.
 * In viewOnclick, navigation entries start their screens directly, the approval and logout entries
 * go to the presenter, and the agreement entries open bundled HTML pages. A result of 111 for
 * request 111 closes the screen.
 */
package com.tortedex.jzdc.model.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.address.AddressActivity;
import com.tortedex.jzdc.model.otherset.OtherSetActivity;
import com.tortedex.jzdc.model.safeapprove.SafeApproveActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_approve)
    TextView tv_approve;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tv_title.setText("设置中心");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The approval state is fetched once per creation, while the role is refreshed in
        // onResume.
        mPresenter.getApproveState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, so a role change made on another screen updates the approval
        // entry's visibility.
        mPresenter.getRole();
    }

    /**
     * Every id here also needs a matching click binding in SettingActivity_ViewBinding, or its
     * case never runs.
     */
    @OnClick({R.id.privacy, R.id.bao, R.id.user, R.id.tv_safe, R.id.tv_otherset, R.id.tv_outlogin, R.id.iv_title_back, R.id.tv_approve, R.id.tv_address})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_address:
                AddressActivity.goInto(getMyActivity());
                break;
            case R.id.tv_approve:
                // The presenter picks the target screen from the approval state it last received.
                mPresenter.handlerApproveClick();
                break;
            case R.id.tv_safe:
                SafeApproveActivity.goInto(this);
                break;
            case R.id.tv_otherset:
                OtherSetActivity.goInto(this);
                break;
            case R.id.tv_outlogin:
                mPresenter.handlerOutLogin();
                break;
            case R.id.user:
                // The agreement texts are asset files shipped with the app and are shown in the
                // in-app web view.
                WebViewActivity.goInto(this,true,"用户注册协议","file:///android_asset/agreement.html");
                break;
            case R.id.bao:
                WebViewActivity.goInto(this,true,"用户保密协议","file:///android_asset/secrecy.html");
                break;
            case R.id.privacy:
                WebViewActivity.goInto(this,true,"隐私政策","file:///android_asset/privacy.html");
                break;
        }
    }

    @Override
    public void setApproveVisiable(boolean isVisiable) {
        // GONE also removes the entry from the layout, so no empty gap is left.
        tv_approve.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setApproveText(String text) {
        tv_approve.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==111){
            // Only result 111 to request 111 closes settings; any other result leaves the screen
            // open.
            if (resultCode==111) finish();
        }
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
