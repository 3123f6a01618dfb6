/*
 * Drives the order confirmation screen. The purchase list arrives in the intent, and the presenter
 * parses it, loads addresses, computes the total and submits the order. The presenter pushes
 * results back through initAdapter, setTotalPrice, showAddAddressVisiable and setAddress. Items
 * sit in a non-scrolling RecyclerView inside a ScrollView, so the list height is set by hand after
 * each layout. The address area switches between an add prompt and an address card, either of
 * which opens AddressActivity. The result returns through onActivityResult to the presenter.
 * Committing first shows a confirmation dialog, whose submitting listener calls confirmOrder.
 */
package com.tortedex.jzdc.model.confirmorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.ConfirmOrderAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.model.address.AddressActivity;
import com.tortedex.jzdc.widget.EcarDialog;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter,ConfirmOrderModel> implements ConfirmOrderContract.View {


    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_confirm_order)
    RecyclerView rly_confirm_order;
    @BindView(R.id.iv_total_price)
    TextView iv_total_price;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.tv_addaddress)
    TextView tv_addaddress;
    @BindView(R.id.rly_address)
    View rly_address;
    @BindView(R.id.tv_receivername)
    TextView tv_receivername;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_address)
    TextView tv_address;


    private ConfirmOrderAdapter adapter;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void initView() {
        tv_right_btn.setVisibility(View.GONE);
        tv_title.setText("确认订单");
    }

    @Override
    protected void initData() {
        // The intent is handed over before the address request; the list travels under the "list"
        // extra written by goInto.
        mPresenter.handlerIntent(getIntent());
        mPresenter.getAddress();
    }

    @Override
    protected void initListener() {
        // Clicks on child views inside items are forwarded with the clicked view and its adapter
        // position, so the presenter decides what each child does.
        rly_confirm_order.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view,position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initAdapter(List<NewPurchase.ListBean> list) {
        // The adapter and layout manager are created only once; later calls only swap the data,
        // keeping the existing layout manager.
        if (adapter == null){
            adapter = new ConfirmOrderAdapter(list);
            // Vertical scrolling is disabled so the enclosing ScrollView handles scrolling, which
            // is why refreshHeight has to size the list itself.
            rly_confirm_order.setLayoutManager(new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rly_confirm_order.setAdapter(adapter);
        }else{
            adapter.setNewData(list);
        }
        // Posting defers the height calculation until after the next layout pass, when the new
        // rows exist and have measured heights.
        rly_confirm_order.post(new Runnable() {
            @Override
            public void run() {
                refreshHeight();
            }
        });


    }

    /**
     * Sets the list height from the first row's height, assuming equal row heights. count starts
     * at 1 and rises each time headPosition changes between neighbours, so it equals the number of
     * runs of equal headPosition. The height is rowHeight × n − 140 × (n − count) + 300 × count.
     * For example, with a 400 px row and headPositions 0, 0, 1, count is 2, giving 1200 − 140 +
     * 600 = 1660 px. With no laid-out child it returns without changing the height.
     */
    private void refreshHeight(){
        List<NewPurchase.ListBean> list = adapter.getData();
        if (rly_confirm_order.getChildCount() == 0){
            return;
        }
        int count = 1;
        for (int i = 1;i < list.size();i++){
            if (list.get(i - 1).getHeadPosition() != list.get(i).getHeadPosition()){
                count++;
            }
        }
        View item = rly_confirm_order.getChildAt(0);
        ViewGroup.LayoutParams lp = rly_confirm_order.getLayoutParams();
        lp.height = item.getHeight() * list.size() - 140 * (list.size() - count) + 300 * (count);
        rly_confirm_order.setLayoutParams(lp);

    }


    /**
     * The add prompt and the address card share one branch, so either one opens the address
     * picker.
     */
    @OnClick({R.id.iv_title_back,R.id.tv_commit,R.id.tv_addaddress,R.id.rly_address})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.tv_addaddress:
            case R.id.rly_address:
                AddressActivity.goInto(this);
                break;
            case R.id.tv_commit:
                mPresenter.handlerCommit();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showConfirmDialog() {
        // The two button listeners are registered in order; the first only dismisses, while the
        // second submits the order through the presenter before dismissing.
        new EcarDialog(getMyActivity()).setTextFirst("是否确认提交订单").setTextModel(4369).setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, android.view.View v) {
                        dialog.dismiss();
                    }
                }).setBtnListener(new EcarDialog.OnClickBtnListener() {
            @Override
            public void onClick(EcarDialog dialog, android.view.View v) {
                mPresenter.confirmOrder();
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the presenter read the address chosen in AddressActivity.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTotalPrice(String price) {
        // The presenter passes only the number, and the unit is appended here.
        iv_total_price.setText(price + " 元");
    }

    @Override
    public void showAddAddressVisiable(boolean visiable) {
        // Exactly one of the add prompt and the address card is visible at a time.
        tv_addaddress.setVisibility(visiable ? View.VISIBLE : View.GONE);
        rly_address.setVisibility(visiable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAddress(ReceiveAddress address) {
        // Showing an address always switches to the card, whatever showAddAddressVisiable set
        // earlier.
        tv_addaddress.setVisibility(View.GONE);
        rly_address.setVisibility(View.VISIBLE);
        tv_receivername.setText(address.getName());
        tv_phone.setText(address.getPhone());
        tv_tag.setText(address.getTag());
        tv_address.setText(address.getDetail());
    }

    public static void goInto(Activity activity,List<NewPurchase.ListBean> list){
        Intent intent = new Intent(activity,ConfirmOrderActivity.class);
        // The cast throws at runtime if the list's implementation is not Serializable; an
        // ArrayList works.
        intent.putExtra("list",(Serializable) list);
        activity.startActivity(intent);
    }
}
