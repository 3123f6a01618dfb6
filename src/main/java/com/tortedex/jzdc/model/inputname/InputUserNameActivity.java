/*
 * Runs the screen where a user enters a username and password to register a phone number, and
 * hands the work to InputUserNamePresenter. goInto puts the phone, code and type into the
 * launching intent, and initView passes that intent to the presenter, which keeps the values.
 * Pressing login_tv makes the presenter read the fields through getUserName and getPassword, check
 * them and register. A failure message comes back through setTextDesc.
 */
package com.tortedex.jzdc.model.inputname;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

public class InputUserNameActivity extends BaseActivity<InputUserNamePresenter, InputUserNameModel> implements InputUserNameContract.View {

    @BindView(R.id.descmsg_tv)
    TextView descmsg_tv;
    @BindView(R.id.username_et)
    EditText username_et;
    @BindView(R.id.pass_et)
    EditText pass_et;

    @OnClick({R.id.login_tv})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.login_tv:
                mPresenter.handlerLogin();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The phone, code and type stored here are sent along with the username and password when
        // login is pressed.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_inputusername;
    }

    @Override
    public String getUserName() {
        // Both getters trim, so input made only of spaces comes back empty and fails the
        // presenter's length checks.
        return username_et.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return pass_et.getText().toString().trim();
    }

    @Override
    public void setTextDesc(String desc) {
        descmsg_tv.setText(desc);
    }

    /**
     * The keys "phone", "code" and "type" must match the ones read in
     * InputUserNamePresenter.handlerIntent.
     */
    public static void goInto(Activity activity,String mobbile,String code,int type){
        Intent intent = new Intent(activity,InputUserNameActivity.class);
        intent.putExtra("phone",mobbile);
        intent.putExtra("code",code);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

}
