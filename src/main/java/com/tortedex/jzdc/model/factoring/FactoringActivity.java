/*
 * Opens a factoring application screen that sets a fixed title, shows the right-hand title button
 * with its own label, and hands itself and its model to the presenter. Clicks come in through
 * viewOnclick, where the back arrow closes the screen.
 */
package com.tortedex.jzdc.model.factoring;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

public class FactoringActivity extends BaseActivity<FactoringPresenter, FactoringModel> implements FactoringContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;

    @Override
    protected void initPresenter() {
        // Links the presenter to this activity as its view and to mModel as its model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_factoring;
    }

    @Override
    protected void initView() {
        tv_title.setText("保理业务申请");
        tv_right_btn.setText("申请记录");
        tv_right_btn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(value = {R.id.iv_title_back, R.id.tv_right_btn})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Starts this screen from the given activity, with no extras in the intent.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, FactoringActivity.class);
        activity.startActivity(intent);
    }
}
