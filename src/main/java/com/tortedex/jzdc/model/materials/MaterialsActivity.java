/*
 * Shows one purchase line so its material code and specification can be edited. goInto starts this
 * screen with the whole list and the tapped position. In initData the presenter reads both back
 * and fills the fields. On commit the presenter writes the trimmed inputs into that item, and this
 * screen returns the whole list with result code 1001 and closes.
 */
package com.tortedex.jzdc.model.materials;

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
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.utils.GlideUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 物料编辑
 */
public class MaterialsActivity extends BaseActivity<MaterialsPresenter, MaterialsModel> implements MaterialsContract.View {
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


    @Override
    protected void initPresenter() {
        // Hands the presenter this view and the model; every presenter call below reaches the
        // screen through this view.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_material;
    }

    @Override
    protected void initView() {
        tv_title.setText("物料编辑");
    }

    @Override
    protected void initData() {
        // The intent carries the list under "list" and the index under "position", as goInto puts
        // them there.
        mPresenter.handlerIntent(getIntent());
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_commit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                // Validation and the write-back happen in the presenter; the screen only closes
                // when the presenter calls setResultToData.
                mPresenter.handlerCommit();
                break;
        }
    }


    @Override
    public void loadShopPic(String pic) {
        GlideUtils.loadImg(this, pic, iv_shop);
    }

    @Override
    public String getNo() {
        // Trimmed, so input of only spaces counts as blank when the presenter checks it.
        return et_no.getText().toString().trim();
    }

    @Override
    public String getStandar() {
        return et_standard.getText().toString().trim();
    }

    @Override
    public void setNo(String no) {
        et_no.setText(no);
    }


    @Override
    public void setStandar(String standar) {
        et_standard.setText(standar);
    }

    @Override
    public void setResultToData(List<NewPurchase.ListBean> list) {
        // Reuses the launching intent, so the result still carries the original "position" extra
        // next to the edited list; the launcher gets result code 1001 for request code 1000.
        Intent intent = getIntent();
        // The cast picks the Serializable overload of putExtra; a concrete list that does not
        // implement Serializable throws ClassCastException here.
        intent.putExtra("list", (Serializable) list);
        setResult(1001, intent);
        finish();
    }

    @Override
    public void setTitle(String title) {
        // Fills the item name view, not the header, which initView sets to a fixed label.
        tv_name.setText(title);
    }

    @Override
    public void setCount(String count) {
        tv_count.setText(count);
    }

    @Override
    public void setPrice(String price) {
        tv_price.setText(price);
    }

    /**
     * Starts this screen for a result with request code 1000; clickPosition must be a valid index
     * into list because the presenter fetches that item directly.
     */
    public static void goInto(Activity activity, List<NewPurchase.ListBean> list, int clickPosition) {
        Intent intent = new Intent(activity, MaterialsActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", clickPosition);
        activity.startActivityForResult(intent, 1000);
    }
}
