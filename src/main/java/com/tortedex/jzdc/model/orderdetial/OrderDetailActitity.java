/*
 * Shows the details of one order as the view half of an MVP pair. goInto starts the screen with an
 * order number, and initData hands the whole launching intent to the presenter. The presenter then
 * calls back setAddress, setInneedData, initAdapter and the visibility setters to fill each block.
 * Clicks on list item children, the payment image and the after-sale dialog's confirm button are
 * forwarded to the presenter rather than handled here.
 */
package com.tortedex.jzdc.model.orderdetial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import java.util.List;

public class OrderDetailActitity extends BaseActivity<OrderDetailPresenter, OrderDetailModel> implements OrderDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_detail)
    RecyclerView rly_detail;
    @BindView(R.id.tv_receivername)
    TextView tv_receivername;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_paytype)
    TextView tv_paytype;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ly_remittance)
    LinearLayout ly_remittance;
    @BindView(R.id.ly_wuliu)
    LinearLayout ly_wuliu;
    @BindView(R.id.tv_nullwuliu)
    TextView tv_nullwuliu;
    @BindView(R.id.tv_serialNumber)
    TextView tv_serialNumber;
    @BindView(R.id.tv_paydate)
    TextView tv_paydate;
    @BindView(R.id.iv_payimg)
    ImageView iv_payimg;
    @BindView(R.id.tv_expresscode)
    TextView tv_expresscode;
    @BindView(R.id.tv_express)
    TextView tv_express;
    @BindView(R.id.tv_senddate)
    TextView tv_senddate;
    @BindView(R.id.tv_estimatedDate)
    TextView tv_estimatedDate;
    @BindView(R.id.tv_overdate)
    TextView tv_overdate;
    @BindView(R.id.ly_overdate)
    LinearLayout ly_overdate;



    private OrderDetailAdapter mAdapter;
    /**
     * Puts the order number under the key "no" in the intent that initData later passes to the
     * presenter's handlerIntent.
     */
    public static void goInto(Activity activity, String orderNo) {
        Intent mIntent = new Intent(activity, OrderDetailActitity.class);
        mIntent.putExtra("no", orderNo);
        activity.startActivity(mIntent);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model, so its later callbacks can reach the set
        // methods below.
        mPresenter.setVM(OrderDetailActitity.this, mModel);
    }

    @Override
    protected void initView() {
        tv_title.setText("订单详情");
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        // Fires for taps on child views inside list items and passes the tapped view and its
        // adapter position to the presenter.
        rly_detail.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.setOnItemClick(view,position);
            }
        });
    }

    @OnClick({R.id.iv_title_back,R.id.iv_payimg})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_payimg:
                mPresenter.payImgClick();
                break;

        }
    }

    @Override
    public void setAddress(OrderDetail data) {
        tv_receivername.setText(data.getName());
        tv_phone.setText(data.getPhone());
        tv_address.setText(data.getAddress());
    }

    @Override
    public void setInneedData(OrderDetail data) {
        tv_time.setText(data.getTime());//下单时间
        tv_paytype.setText(data.getPayMethod());
        tv_delivery.setText(data.getDate());
        tv_remark.setText(data.getRemark());
    }

    @Override
    public void setWuliuVisiable(boolean b) {
        // The two views are shown in turn: true shows the logistics block and hides the empty
        // text, and false does the reverse.
        ly_wuliu.setVisibility(b?View.VISIBLE:View.GONE);
        tv_nullwuliu.setVisibility(b?View.GONE:View.VISIBLE);
    }

    @Override
    public void initAdapter(List<RecyclerEntity> list) {
        // The first call creates the layout manager and adapter. Later calls only swap data into
        // the existing adapter, so the presenter may call this again.
        if(mAdapter==null){
            rly_detail.setLayoutManager(new LinearLayoutManager(OrderDetailActitity.this){
                @Override
                public boolean canScrollVertically() {
                    // Stops the list from scrolling vertically on its own.
                    return false;
                }
            });
            mAdapter = new OrderDetailAdapter(list);
            rly_detail.setAdapter(mAdapter);
        }else {
            mAdapter.setNewData(list);
        }

    }

    /**
     * 设置过期时间
     * @param b
     * @param overDate
     */
    @Override
    public void setOverDateVisiable(boolean b, String overDate) {
        ly_overdate.setVisibility(b?View.VISIBLE:View.GONE);
        // The text is set even when the block is hidden.
        tv_overdate.setText(overDate);
    }

    @Override
    public void showAfterSeleDialog() {
        // Builds a new dialog on each call. Its confirm click goes to the presenter with the
        // tapped view.
        AfterSeleDialog afterSeleDialog = new AfterSeleDialog(this);
        afterSeleDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.afterSeleDialogClick(view);
            }
        }).show();
    }

    /**
     * 设置汇款UI数据
     * @param data
     */
    @Override
    public void handlerSendShop(OrderDetail data) {
        // Fills both the remittance fields and the express fields in one call. Whether each block
        // shows is set apart by setRemitMoneyVisibale and setWuliuVisiable.
        tv_serialNumber.setText(data.getPayNumber());
        tv_paydate.setText(data.getPayDate());
        // Loads the image at payImg into iv_payimg through GlideUtils.
        GlideUtils.loadImg(this,data.getPayImg(),iv_payimg);

        tv_expresscode.setText(data.getExpressCode());
        tv_express.setText(data.getExpress());
        tv_senddate.setText(data.getSendDate());
        tv_estimatedDate.setText(data.getEstimatedDate());
    }

    /**
     * 是否显示汇款UI
     * @param b
     */
    @Override
    public void setRemitMoneyVisibale(boolean b) {
        ly_remittance.setVisibility(b?View.VISIBLE:View.GONE);
    }
}
