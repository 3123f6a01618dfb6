/*
 * Order-confirmation screen. goInto passes a list of BackOrder as a Serializable extra, and
 * initData hands the intent to the presenter. The presenter calls back initAdapter with flattened
 * rows and setTotalPrice with the summed total. Both the back arrow and the back-home button open
 * the home screen.
 */
package com.tortedex.jzdc.model.ordersuccess;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.OrderSuccessAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.BackOrder;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.model.home.HomeActivity;

import java.io.Serializable;
import java.util.List;

public class OrderSuccessActivity extends BaseActivity<OrderSuccessPresenter, OrderSuccessModel> implements OrderSuccessContract.View{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_order)
    RecyclerView rly_order;

    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.tv_backhome)
    TextView tv_backhome;
    private OrderSuccessAdapter adapter;

    /**
     * The cast to Serializable throws ClassCastException unless the passed List implementation is
     * serializable, as ArrayList is.
     */
    public static void goInto(Activity activity, List<BackOrder> list) {
        Intent intent = new Intent(activity, OrderSuccessActivity.class);
        intent.putExtra("list", (Serializable)list);
        activity.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Gives the presenter this view and the model before initData calls handlerIntent, which
        // calls back through mView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_ordersuccess;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    public void initAdapter(List<RecyclerEntity> list) {
        // The first call creates the adapter and layout manager; later calls only replace the
        // adapter's data.
        if (adapter == null) {
            adapter = new OrderSuccessAdapter(list);
            rly_order.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            rly_order.setAdapter(adapter);
        }else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void setTotalPrice(String text) {
        tv_totalprice.setText(text);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_backhome})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            // The back arrow goes to the home screen rather than just finishing, the same as the
            // back-home button.
            case R.id.iv_title_back:
                HomeActivity.goInto(this);
                break;
            case R.id.tv_backhome:
                HomeActivity.goInto(this);
                break;
        }
    }

}
