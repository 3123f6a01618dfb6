/*
 * Shows the enterprise certification form (company name, representative, property, capital,
 * address and registration date) above a two-column grid whose data comes from the presenter. The
 * activity is a passive view: clicks, grid child clicks, dialog picks, the launching intent and
 * activity results go to AttestPresenter. The presenter reads the trimmed field text through the
 * getters and drives the screen back through the AttestContract.View methods, such as initAdapter,
 * loadDetailData, handlerRefuse, handlerSuccess and handlerComplete. Only the back button and the
 * date picker are handled locally. Start it through goInto, whose "type" extra reaches the
 * presenter in initData.
 */
package com.tortedex.jzdc.model.attest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.AttestAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.AttestDetail;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.TimePickerUtils;
import com.tortedex.jzdc.widget.ListDialog;

import java.util.List;

public class AttestActivity extends BaseActivity<AttestPresenter,AttestModel> implements AttestContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_attest)
    RecyclerView rly_attest;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_representative)
    EditText et_representative;
    @BindView(R.id.et_property)
    TextView et_property;
    @BindView(R.id.et_capital)
    EditText et_capital;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ly_root)
    LinearLayout ly_root;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.tv_registerDate)
    TextView tv_registerDate;

    private AttestAdapter adapter;

    @Override
    protected void initPresenter() {
        // Wires this activity and mModel into the presenter, so later presenter calls can read the
        // form and update this screen.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_attest;
    }

    @Override
    protected void initView() {
        // The title reads "enterprise certification" and the right button "cancel certification";
        // setCancelBtnVisiable later decides whether that button is shown.
        tv_title.setText("企业认证");
        tv_right_btn.setText("取消认证");
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        // A click on a control inside a grid cell goes to the presenter with the clicked child
        // view and the adapter position, so the presenter can tell both which control and which
        // cell were tapped.
        rly_attest.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });
    }

    @Override
    public void initAdapter(List<RecyclerEntity> data) {
        // Only the first call builds the adapter and layout manager; later calls swap the data in
        // through setNewData, keeping the same adapter instance that notifyItem depends on.
        if (adapter == null) {
            adapter = new AttestAdapter(data);
            // A two-column grid with vertical scrolling turned off, so the grid lays out at full
            // height and the surrounding ScrollView does all the scrolling.
            rly_attest.setLayoutManager(new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rly_attest.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
        }
    }

    @Override
    public void setCancelBtnVisiable(boolean b) {
        tv_right_btn.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getRegisterDate() {
        // Reads the trimmed text of the date TextView, the same view handed to TimePickerUtils in
        // viewOnclick.
        return tv_registerDate.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; then the presenter gets the same request code,
        // result code and data to act on.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @OnClick({R.id.iv_title_back,R.id.et_property,R.id.tv_commit,R.id.tv_registerDate,R.id.tv_right_btn})
    public void viewOnclick(View view){
        // Back closes the screen and the date field opens the time picker here; the property field
        // opens a list dialog, while commit and cancel are left to the presenter.
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.et_property:
                showListDialog();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
            case R.id.tv_registerDate:
                TimePickerUtils.showTimerDialog(this,tv_registerDate);
                break;
            case R.id.tv_right_btn:
               mPresenter.cancelApprove();
                break;
        }
    }

    private void showListDialog(){
        // A row click in the list dialog passes the clicked view to the presenter to interpret.
        ListDialog dialog = new ListDialog(this,0);
        dialog.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handlerListDialogClick(v);
            }
        }).show();
    }

    @Override
    public String getCompangName() {
        return et_company.getText().toString().trim();
    }

    @Override
    public String getRepresentative() {
        return et_representative.getText().toString().trim();
    }

    @Override
    public String getProperty() {
        return et_property.getText().toString().trim();
    }

    @Override
    public String getCapital() {
        return et_capital.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return et_address.getText().toString().trim();
    }

    @Override
    public void setProperty(String property) {
        et_property.setText(property);
    }

    @Override
    public void notifyItem(int position) {
        // Requires initAdapter to have run first, since adapter is only created there.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void handlerSuccess(String text) {
        tv_success.setText(text);
        tv_success.setVisibility(View.VISIBLE);
        tv_commit.setText("返回");
        // Locks the form after a successful submission by disabling every leaf view under ly_root.
        // tv_commit is re-enabled afterwards, so the "return" button stays usable even if it lies
        // under ly_root.
        setAllView(ly_root);
        tv_commit.setEnabled(true);
        tv_commit.setClickable(true);
    }

    @Override
    public void handlerComplete() {
        // Shows "your review information has passed" and relabels the button "submit"; unlike
        // handlerSuccess, this leaves the form editable.
        tv_success.setText("您的审核信息已通过");
        tv_success.setVisibility(View.VISIBLE);
        tv_commit.setText("提交");
        tv_commit.setEnabled(true);
        tv_commit.setClickable(true);
    }

    /**
     * A depth-first walk: ViewGroups are only descended into and never disabled themselves, so
     * containers such as the RecyclerView stay enabled while their current child views do not.
     */
    private void setAllView(ViewGroup viewGroup){
        for(int i = 0; i < viewGroup.getChildCount(); i++){
            View view = viewGroup.getChildAt(i);
            if(view instanceof  ViewGroup){
                setAllView((ViewGroup) view);
            }else{
                view.setEnabled(false);
                view.setClickable(false);
            }
        }
    }

    @Override
    public void loadDetailData(AttestDetail data) {
        // Fills every form field, the registration date included, from the fetched detail.
        et_company.setText(data.getCompanyName());
        et_representative.setText(data.getRepresentative());
        et_property.setText(data.getProperty());
        et_capital.setText(data.getCapital());
        et_address.setText(data.getAddress());
        tv_registerDate.setText(data.getRegisterDate());
    }

    @Override
    public void handlerRefuse(AttestDetail data) {
        // Shows the rejection reason above the refilled form. The registration date view is not
        // set here, so it keeps its current text.
        tv_success.setVisibility(View.VISIBLE);
        tv_success.setText("驳回原因: " + data.getRefuseReason());
        et_company.setText(data.getCompanyName());
        et_representative.setText(data.getRepresentative());
        et_property.setText(data.getProperty());
        et_capital.setText(data.getCapital());
        et_address.setText(data.getAddress());
        tv_commit.setText("提交");

    }

    @Override
    public void scollerToTop() {
        // Jumps the ScrollView straight to its top-left corner, without animation.
        scrollview.scrollTo(0,0);
    }

    public static void goInto(int type, Activity activity){
        // The extra is read back through getIntent in initData and passed to the presenter's
        // handlerIntent.
        Intent intent = new Intent(activity, AttestActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
}
