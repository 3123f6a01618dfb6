/*
 * Shows the purchase cart: a list of goods, a total price, and a manage mode for deleting items.
 * The activity only draws and forwards. initData asks the presenter for the list, and the
 * presenter calls back through the contract methods: initAdapter, setTotalPrice, setSelectedAllBtn
 * and the no-data toggle. Row child clicks, settlement, select-all and delete all go to the
 * presenter, and initPresenter must hand it this view and the model before initData runs.
 */
package com.tortedex.jzdc.model.purchase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.PurchaseAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.widget.EcarDialog;

import java.util.List;

public class PurchaseActivity extends BaseActivity<PurchasePresenter, PurchaseModel> implements PurchaseContract.View {

    /**
     * Created on the first initAdapter call and reused on every later refresh.
     */
    private PurchaseAdapter adapter;
    //标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    //采购清单列表
    @BindView(R.id.rly_purchase)
    RecyclerView rly_purchase;
    //合计金额
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    //右上角按钮
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.tv_delete_goods)
    TextView tv_delete_goods;
    /**
     * Declared as a TextView; its checked state is kept in the view's selected flag, not in a
     * checkbox state.
     */
    @BindView(R.id.cb_selectAll)
    TextView cb_selectAll;
    @BindView(R.id.tv_totalprice_title)
    TextView tv_totalprice_title;
    @BindView(R.id.rlty_nodata)
    View rlty_nodata;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initView() {
        tv_title.setText("采购清单");
        tv_right_btn.setText("管理");
        tv_right_btn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        // Child clicks inside rows are reported with the row position and passed straight to the
        // presenter.
        rly_purchase.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_buy, R.id.tv_settlement, R.id.tv_right_btn, R.id.tv_delete_goods, R.id.cb_selectAll})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_buy:
                ((HomeActivity) AppManager.getBaseActivity(HomeActivity.class)).setCurrentItem(0);
                finish();
                break;
            case R.id.tv_settlement:
                mPresenter.handlerPay();
                break;
            case R.id.tv_right_btn:  //管理商品
                // The button label doubles as the mode flag: "管理" means normal mode and "完成" means
                // manage mode, so changing either string breaks the toggle.
                if (tv_right_btn.getText().toString().equals("管理")) {
                    tv_right_btn.setText("完成");
                    tv_delete_goods.setVisibility(View.VISIBLE);
                    cb_selectAll.setVisibility(View.VISIBLE);
                    tv_totalprice_title.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the price view's space in the layout.
                    tv_totalprice.setVisibility(View.INVISIBLE);
                } else {
                    tv_right_btn.setText("管理");
                    tv_delete_goods.setVisibility(View.GONE);
                    cb_selectAll.setVisibility(View.GONE);
                    tv_totalprice_title.setVisibility(View.VISIBLE);
                    tv_totalprice.setVisibility(View.VISIBLE);
                    // The total is recalculated on leaving manage mode, because selections may
                    // have changed while it was hidden.
                    mPresenter.refreshPrice();
                }
                break;
            case R.id.tv_delete_goods: //删除商品
                showDeleteDialog();
                break;
            case R.id.cb_selectAll:
                mPresenter.handlerSelectAll();
                break;
        }
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteDialog() {
        // The first registered listener only closes the dialog; the second asks the presenter to
        // delete the selected goods and then closes it.
        new EcarDialog(getMyActivity())
                .setTextFirst("是否确认删除选中商品?")
                .setTextModel(4369)
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        mPresenter.deleteClick();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //*********************************contract******************************************************

    @Override
    public void initAdapter(List<RecyclerEntity> entityList) {
        // An empty list shows the no-data view. This runs on every refresh, so the view hides
        // again once goods return.
        setNoDataViewVisiable(entityList.size() == 0);
        if (adapter == null) {
            adapter = new PurchaseAdapter(entityList);
            rly_purchase.setLayoutManager(new LinearLayoutManager(this));
            rly_purchase.setAdapter(adapter);
        } else {
            ((SimpleItemAnimator) rly_purchase.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setNewData(entityList);
        }
    }

    @Override
    public void setTotalPrice(String price) {
        // Prefixes the yuan sign and a space, so "12.50" shows as "¥ 12.50"; the string is
        // otherwise shown as given.
        tv_totalprice.setText("\u00a5 " + price);
    }

    @Override
    public void setNoDataViewVisiable(boolean noData) {
        rlty_nodata.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean getSelectAllChecked() {
        // Reads the selected flag that setSelectedAllBtn sets.
        return cb_selectAll.isSelected();
    }

    @Override
    public void setSelectedAllBtn(boolean checked) {
        cb_selectAll.setSelected(checked);
    }

    //*********************************contract******************************************************

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, PurchaseActivity.class);
        activity.startActivity(intent);
    }

}
