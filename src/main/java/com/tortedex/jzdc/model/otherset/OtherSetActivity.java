/*
 * Shows the company's contact name, contact phone and logo, and lets the user edit them. The
 * activity is the passive view of an MVP trio. initPresenter wires the presenter to this view and
 * the model, and initData asks the presenter for the profile. The presenter then pushes the
 * results back through setContactName, setContactPhone and loadCompanyLogo. Tapping the name or
 * the phone opens a text-input screen, and tapping the logo row lets the presenter decide whether
 * to open the camera; every result that reaches onActivityResult is handed to the presenter.
 */
package com.tortedex.jzdc.model.otherset;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.inputtext.InputTextActivity;
import com.tortedex.jzdc.utils.GlideUtils;

public class OtherSetActivity extends BaseActivity<OtherSetPresenter, OtherSetModel>
        implements OtherSetContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_contactname)
    TextView tv_contactname;
    @BindView(R.id.tv_contactphone)
    TextView tv_contactphone;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @Override
    protected void initPresenter() {
        // getProfile and onActivityResult both use the view set here, so this wiring has to be in
        // place before either of them runs.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_otherset;
    }

    @Override
    protected void initView() {
        tv_title.setText("其他设置");
    }

    @Override
    protected void initData() {
        mPresenter.getProfile();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.ry_logo, R.id.tv_contactname, R.id.tv_contactphone})
    public void viewOnclick(View view) {
        // Dispatches on the clicked view's id. The ids are the four listed in the OnClick
        // annotation, and the generated binding routes each of them here.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_contactname:
                // These request codes must match the cases in
                // OtherSetPresenter.onActivityResult, which writes the returned text into the name
                // or phone field.
                InputTextActivity.goInto(this, Constant.InputText.username, Constant.InputTextRequestCode.request_username);
                break;
            case R.id.tv_contactphone:
                InputTextActivity.goInto(this, Constant.InputText.tel, Constant.InputTextRequestCode.request_tel);
                break;
            case R.id.ry_logo:
                // The presenter opens the camera only for an account whose role id is 1, so for
                // any other account this tap does nothing visible.
                mPresenter.changeLogo();
                break;
            default:
                break;
        }
    }

    @Override
    public void setContactName(String name) {
        tv_contactname.setText(name);
    }

    @Override
    public void setContactPhone(String phone) {
        tv_contactphone.setText(phone);
    }

    @Override
    public void loadCompanyLogo(String logoUrl) {
        GlideUtils.loadHead(this, logoUrl, iv_logo);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, including ones this screen did not request; the presenter
        // filters them by request code and result code.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes no extras, because everything shown is loaded from the server in initData.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, OtherSetActivity.class);
        activity.startActivity(intent);
    }

}
