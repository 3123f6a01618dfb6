/*
 * Screen that collects a new member's name, password, password confirmation and remark, and hands
 * all decisions to its presenter. goInto starts it with an organization id and a phone number.
 * initData passes the launch Intent to the presenter, which stores both values so that handlerNext
 * can use them. The next button then makes the presenter read the form back through the four
 * getters. The back button only closes the screen.
 */
package com.tortedex.jzdc.model.addmember;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

import org.angmarch.views.NiceSpinner;

public class AddMemberAcitivty extends BaseActivity<AddMemberPresenter,AddMemberModel> implements AddMemberContract.View {

    @BindView(R.id.spinner)
    NiceSpinner spinner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_confirmpass)
    EditText et_confirmpass;
    @BindView(R.id.et_remark)
    EditText et_remark;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_addmember;
    }

    @Override
    protected void initPresenter() {
        // Connects the presenter to this screen as its view and to the model, so the presenter can
        // later read the form through the getters below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("添加成员");
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    /**
     * The generated binding routes clicks on both buttons here, and the switch on the view id
     * picks the action: back closes the screen, and next leaves validation and submission to the
     * presenter.
     */
    @OnClick({R.id.iv_title_back,R.id.tv_next})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.tv_next://下一步
                mPresenter.handlerNext();
                break;
        }
    }

    @Override
    public String getMemberName() {
        // Each getter trims whitespace, so a field holding only spaces comes back empty and fails
        // the presenter's blank check.
        return et_name.getText().toString().trim();
    }

    @Override
    public String getMemberPass() {
        return et_pass.getText().toString().trim();
    }

    @Override
    public String getConfirmPass() {
        return et_confirmpass.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        return et_remark.getText().toString().trim();
    }

    /**
     * Puts the organization id and phone under the keys "id" and "phone", which are the keys
     * handlerIntent reads back. A null argument is stored and later read back as null.
     */
    public static void goInto(Activity activity, String id, String phone){
        Intent intent = new Intent(activity,AddMemberAcitivty.class);
        intent.putExtra("id",id);
        intent.putExtra("phone",phone);
        activity.startActivity(intent);
    }
}
