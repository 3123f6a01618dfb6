/*
 * Screen for adding a department. The user types a name, which is trimmed and checked for blanks,
 * then sent through organizationAdd; the reply's status decides whether a server message is shown
 * or the screen closes.
 */
package com.tortedex.jzdc.model.adddepartment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.RetrofitEntity;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddDepartmentActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_departname)
    EditText et_departname;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Starts the screen with no extras; the name comes only from user input.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, AddDepartmentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_add_department;
    }

    @Override
    protected void initView() {
        tv_title.setText("添加部门");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The back and add buttons share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_add})
    public void viewOnclick(View view)
    {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_add:
                handlerAdd();
                break;
        }
    }

    private void handlerAdd() {
        // The name is trimmed first, so a name made only of spaces is rejected as blank.
        String strText = et_departname.getText().toString().trim();
        if (StringUtils.isBlank(strText)) {
            TToast.showLong(AddDepartmentActivity.this, "部门名称不能为空");
            return;
        }
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // handlerNext can touch views directly.
        HttpManager.getApiService().organizationAdd(strText)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<RetrofitEntity>(AddDepartmentActivity.this) {
                                @Override
                                public void handlerNext(RetrofitEntity retrofitEntity) {
                                    int status = retrofitEntity.getStatus();
                                    // Status 1 shows the server message in tv_tip and keeps the
                                    // screen open; status 0 closes it; any other status does
                                    // nothing.
                                    if (status == 1)
                                    {
                                        tv_tip.setText(retrofitEntity.getMsg());
                                    } else if (status == 0)
                                    {
                                        finish();
                                    }
                                }
                            });
    }
}
