/*
 * Lets the user type one piece of text and returns it to the caller as an activity result. goInto
 * starts it for a result with a type. initData hands the intent to InputTextPresenter, which sets
 * the title and picks the field to edit. tv_commit asks the presenter to submit the text, and on
 * success setDataResult sends the text back under "input". The back icon only finishes the screen.
 */
package com.tortedex.jzdc.model.inputtext;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

public class InputTextActivity extends BaseActivity<InputTextPresenter, InputTextModel> implements InputTextContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    EditText et_input;

    @OnClick({R.id.iv_title_back,R.id.tv_commit})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
        }
    }

    @Override
    protected void initData() {
        // handIntent calls mView.setTitle, so setVM in initPresenter must already have run.
        mPresenter.handIntent(getIntent());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_inputtext;
    }

    @Override
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public String getIntputText() {
        return et_input.getText().toString().trim();
    }

    @Override
    public void setDataResult(String input) {
        Intent intent = getIntent();
        // Reuses the launching intent, so the result also carries the original type extra next to
        // input.
        intent.putExtra("input",input);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * requestCode comes back to the caller's onActivityResult together with the result set in
     * setDataResult.
     */
    public static void goInto(Activity activity,int type,int requestCode){
        Intent intent = new Intent(activity,InputTextActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,requestCode);
    }
}
