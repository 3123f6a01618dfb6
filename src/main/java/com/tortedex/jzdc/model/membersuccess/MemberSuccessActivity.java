/*
 * Shows a confirmation screen whose message comes from the caller. goInto puts the text in the
 * "msg" extra, initData copies it into tv_msg, and either the back icon or the confirm button
 * closes the screen.
 */
package com.tortedex.jzdc.model.membersuccess;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

public class MemberSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_membersuccess;
    }

    @Override
    protected void initView() {
        tv_title.setText("添加成员");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String msg = intent.getStringExtra("msg");
        tv_msg.setText(msg);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Back and confirm share one case, so both only finish the activity.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_confirm})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
            case R.id.tv_confirm:
                finish();
                break;
            default:
        }
    }

    /**
     * A null msg leaves the message view empty, since TextView.setText treats null as empty text.
     */
    public static void goInto(Activity context,String msg) {
        Intent intent = new Intent(context, MemberSuccessActivity.class);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }
}
