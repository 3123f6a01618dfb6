/*
 * Order detail screen that shows receiver, order and payment information, a list of item rows, and
 * a shipping form with code, carrier, send date and estimated arrival. The presenter reads the
 * "no" extra in initData and pushes data in through the view setters. It also decides whether the
 * shipping form is editable and whether the remittance and overdue sections show. Commit,
 * payment-image and item-child clicks are forwarded to the presenter, which reads the form back
 * through the getters. The date fields are filled by a time picker rather than typed.
 */
package com.tortedex.jzdc.model.seleorderdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.OrderDetailAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.OrderDetail;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.tortedex.jzdc.widget.AfterSeleDialog;
import com.lanlato.common.utils.TimePickerUtils;

import java.util.List;

public class SeleOrderDetailActitity extends BaseActivity<SeleOrderDetailPresenter,SeleOrderDetailModel> implements SeleOrderDetailContract.View{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_receivername)
    TextView tv_receivername;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_serialNumber)
    TextView tv_serialNumber;
    @BindView(R.id.tv_paydate)
    TextView tv_paydate;
    @BindView(R.id.iv_payimg)
    ImageView iv_payimg;
    @BindView(R.id.rly_detail)
    RecyclerView rly_detail;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.et_expresscode)
    EditText et_expresscode;
    @BindView(R.id.et_express)
    EditText et_express;
    /**
     * Declared as TextView, not EditText, because its text is set by the picker dialog when
     * clicked.
     */
    @BindView(R.id.et_estimatedDate)
    TextView et_estimatedDate;
    @BindView(R.id.et_senddate)
    TextView et_senddate;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ly_input)
    LinearLayout ly_input;
    @BindView(R.id.ly_remittance)
    LinearLayout ly_remittance;
    @BindView(R.id.ly_overdate)
    LinearLayout ly_overdate;
    @BindView(R.id.tv_overdate)
    TextView tv_overdate;

    /**
     * Null until the first initAdapter call, which decides whether to build the list or only
     * replace its data.
     */
    private OrderDetailAdapter adapter;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_seleorder_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("订单详情");
    }

    @Override
    protected void initData() {
        // Hands the launch intent, carrying the "no" extra from goInto, to the presenter.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        // Registered as an item touch listener, so child views inside the list rows report the
        // tapped view and its adapter position to the presenter.
        rly_detail.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.setOnItemClick(view,position);
            }
        });
    }

    @OnClick({R.id.iv_title_back,R.id.tv_commit,R.id.tv_modify,R.id.iv_payimg,R.id.et_estimatedDate,R.id.et_senddate})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
            case R.id.iv_payimg:
                mPresenter.payImgClick();
                break;
            case R.id.et_estimatedDate:
                // The picker writes the chosen value into the given TextView, and getEstimatedDate
                // reads it back later.
                TimePickerUtils.showTimerDialog(this,et_estimatedDate,"预计到达");
                break;
            case R.id.et_senddate:
                TimePickerUtils.showTimerDialog(this,et_senddate,"发货日期");
                break;

        }
    }

    @Override
    public void setAddress(OrderDetail detail) {
        tv_receivername.setText(detail.getName());
        tv_phone.setText(detail.getPhone());
        tv_address.setText(detail.getAddress());
    }

    @Override
    public void setInneedData(OrderDetail detail) {
        tv_time.setText(detail.getTime());
        tv_paytype.setText(detail.getPayMethod());
        tv_delivery.setText(detail.getDate());
        tv_remark.setText(detail.getRemark());
    }

    @Override
    public void setWuliuInput(boolean isInput) {
        // Disables every leaf view inside the form and hides the commit button, so a read-only
        // order cannot be resubmitted.
        setInputEnable(ly_input,isInput);
        tv_commit.setVisibility(isInput?View.VISIBLE:View.GONE);
    }

    @Override
    public void setRemitMoneyVisibale(boolean visibale) {
        ly_remittance.setVisibility(visibale?View.VISIBLE:View.GONE);
    }

    @Override
    public String getExpressCode() {
        // Trimmed, so whitespace-only input reaches the presenter as an empty string.
        return et_expresscode.getText().toString().trim();
    }

    @Override
    public String getExpress() {
        return et_express.getText().toString().trim();
    }

    @Override
    public String getSendDate() {
        return et_senddate.getText().toString().trim();
    }

    @Override
    public String getEstimatedDate() {
        return et_estimatedDate.getText().toString().trim();
    }

    @Override
    public void setOverDateVisiable(boolean b,String content) {
        ly_overdate.setVisibility(b?View.VISIBLE:View.GONE);
        // The text is set even when the section is hidden.
        tv_overdate.setText(content);
    }

    @Override
    public void initAdapter(List<RecyclerEntity> list) {
        // On the first call, a non-scrolling layout manager is installed and the adapter is
        // created; later calls only swap the list into the existing adapter.
        if(adapter==null){
            rly_detail.setLayoutManager(new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    // With vertical scrolling off, the list does not scroll on its own, and the
                    // rows move with the rest of the page.
                    return false;
                }
            });
            adapter = new OrderDetailAdapter(list);
            rly_detail.setAdapter(adapter);
        }else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void showAfterSeleDialog() {
        AfterSeleDialog afterSeleDialog = new AfterSeleDialog(this);
        // The clicked view is passed through, so the presenter can tell which dialog control
        // fired.
        afterSeleDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.afterSeleDialogClick(v);
            }
        }).show();
    }

    @Override
    public void handlerSendShop(OrderDetail detail) {
        tv_serialNumber.setText(detail.getPayNumber());
        tv_paydate.setText(detail.getPayDate());
        GlideUtils.loadImg(this,detail.getPayImg(),iv_payimg);
        et_expresscode.setText(detail.getExpressCode());
        // Clearing each hint means an empty saved value shows as blank, not as an input prompt.
        et_expresscode.setHint("");
        et_express.setText(detail.getExpress());
        et_express.setHint("");
        et_senddate.setText(detail.getSendDate());
        et_senddate.setHint("");
        et_estimatedDate.setText(detail.getEstimatedDate());
        et_estimatedDate.setHint("");
    }


    /**
     * Recurses into nested groups but never changes a group's own state; only leaf views are
     * toggled. For example, a LinearLayout holding an EditText and a TextView leaves both disabled
     * and unclickable when state is false.
     */
    private void setInputEnable(ViewGroup viewGroup,boolean state){
        int size = viewGroup.getChildCount();
        for (int i = 0;i<size;i++){
            View childAt = viewGroup.getChildAt(i);
            if(childAt instanceof ViewGroup){
                setInputEnable((ViewGroup) childAt,state);
            }else {
                childAt.setEnabled(state);
                childAt.setClickable(state);
            }
        }
    }

    /**
     * The order number travels as the "no" extra, which the presenter reads through handlerIntent.
     */
    public static void goInto(Activity mActivity,String no){
        Intent intent = new Intent(mActivity ,SeleOrderDetailActitity.class);
        intent.putExtra("no",no);
        mActivity.startActivity(intent);
    }
}
