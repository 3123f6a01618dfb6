/*
 * Lets the user edit a material's code and spec. goInto starts the screen with a MatterBean extra,
 * initView asks ModifyMatterPresenter to fill the labels, the image and both EditTexts from it,
 * and the commit button hands the edited values back to the presenter, which sends them. The View
 * methods here are the presenter's only way to read or write the screen. All of them use fields
 * bound by ModifyMatterAcitivity_ViewBinding, so binding must finish before initView.
 */
package com.tortedex.jzdc.model.modifymatter;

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
import com.tortedex.jzdc.bean.MatterBean;
import com.tortedex.jzdc.utils.GlideUtils;

public class ModifyMatterAcitivity extends BaseActivity<ModifyMatterPresenter, ModifyMatterModel> implements ModifyMatterContract.View {
    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_modifymatter;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_title.setText("物料编辑");
        // Reads the MatterBean extra and fills the views; the presenter keeps that bean, so this
        // must run before any commit.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initData() {

    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_standard)
    EditText et_standard;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_standar)
    TextView tv_standar;
    @OnClick({R.id.tv_commit,R.id.iv_title_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Validation, the request and closing the screen on success all happen in the
                // presenter.
                mPresenter.handlerCommit();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void setShopname(String s) {
        tv_name.setText(s);
    }

    @Override
    public void setStander(String s) {
        tv_standar.setText(s);
    }

    @Override
    public void loadUrl(String s) {
        GlideUtils.loadImg(this,s,iv_shop);
    }

    @Override
    public void setMaterialSpec(String s) {
        et_standard.setText(s);
    }

    @Override
    public void setMaterialCode(String s) {
        et_no.setText(s);
    }

    @Override
    public String getMatterCode() {
        // The text is trimmed, so "  A12 " comes back as "A12" and whitespace-only input comes
        // back empty, which the presenter rejects as blank.
        return et_no.getText().toString().trim();
    }

    @Override
    public String getMatterContent() {
        // Trimmed the same way as the code, so a spec of only spaces counts as missing.
        return et_standard.getText().toString().trim();
    }

    public static void goInto(Activity activity, MatterBean matterBean) {
        Intent intent = new Intent(activity,ModifyMatterAcitivity.class);
        // The key "matterbean" must match the one ModifyMatterPresenter.handlerIntent reads with
        // getSerializableExtra.
        intent.putExtra("matterbean",matterBean);
        activity.startActivity(intent);
    }
}
