/*
 * Shows a notice-detail screen: it supplies its layout to the base activity, sets the fixed title
 * text once its views are set up, and closes itself when the title bar's back icon is tapped.
 * Other screens open it through goInto.
 */
package com.tortedex.jzdc.model.tipsdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

public class TipDetailActivity extends BaseActivity {


    @Override
    protected Integer getContentId() {
        return R.layout.activity_tips;
    }

    @Override
    protected void initView() {
        tv_title.setText("公告详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.tv_title)
    TextView tv_title;


    @OnClick({R.id.iv_title_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

        }
    }

    /**
     * Starts this screen from the given activity, putting the id under the extra key "id".
     */
    public static void goInto(Activity activity, int id) {
        Intent intent = new Intent(activity, TipDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
