/*
 * Shows the user's saved ReceiveAddress entries in a list and lets the user set a default, edit,
 * delete, add or pick one. The activity renders data and forwards clicks to AddressPresenter. The
 * presenter asks AddressModel for data, then calls back into initAdapter, setEmptyViewVisiable,
 * showDeleteDialog or setDataResult. The list is fetched in initData and fetched again in
 * onRestart, and a picked address goes back to the caller as an activity result.
 */
package com.tortedex.jzdc.model.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.AddressAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.model.addaddress.AddAddressActivity;
import com.tortedex.jzdc.utils.DrawUtils;
import com.tortedex.jzdc.widget.EcarDialog;

import java.util.List;

public class AddressActivity extends BaseActivity<AddressPresenter, AddressModel> implements AddressContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_address)
    RecyclerView rly_address;

    @BindView(R.id.rlty_nodata)
    View rlty_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    private AddressAdapter adapter;

    @Override
    protected void initPresenter() {
        // Links this view and the model to the presenter; presenter calls such as getData reach
        // the model through this link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        tv_title.setText("收货地址管理");
    }

    @Override
    protected void initData() {
        tv_nodata.setText("您还没有添加的收货地址");
        tv_buy.setText("快速添加");
        // Attaches the address_empty image to the empty-state text.
        DrawUtils.setTextViewDrawable(tv_nodata, R.mipmap.address_empty, 1, 20);
        // First load of the list; the reply arrives later through initAdapter and
        // setEmptyViewVisiable.
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        // Clicks on child views inside a row are reported with the row position, and the presenter
        // chooses the action from the clicked view's id.
        rly_address.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });
    }

    @Override
    public void setEmptyViewVisiable(boolean visable) {
        // GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
        rlty_nodata.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_add, R.id.tv_buy})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_buy:
            // The header add button and the empty-state quick-add button both open the same add
            // screen.
            case R.id.tv_add:
                AddAddressActivity.goInto(this);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list whenever the activity comes back after being stopped, so addresses
        // added or edited in screens started from here are shown.
        mPresenter.getData();
    }

    /**
     * The adapter and layout manager are set up on the first call; later calls only swap the
     * data.
     */
    @Override
    public void initAdapter(List<ReceiveAddress> list) {
        if (adapter == null) {
            adapter = new AddressAdapter(list);
            rly_address.setLayoutManager(new LinearLayoutManager(this));
            rly_address.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void setDataResult(ReceiveAddress receiveAddress) {
        // Reuses the starting intent to carry the result, so ReceiveAddress must be Parcelable or
        // Serializable for putExtra to accept it. Result code 2001 goes back to the caller that
        // used request code 2000 in goInto.
        Intent intent = getIntent();
        intent.putExtra("receiveAddress", receiveAddress);
        setResult(2001, intent);
        finish();
    }

    @Override
    public void showDeleteDialog() {
        // Sets two button listeners: the first only closes the dialog, and the second deletes the
        // address the presenter saved on the last delete click, then closes it. Which button gets
        // which listener is decided by EcarDialog.
        new EcarDialog(getMyActivity())
                .setTextFirst("是否确定删除当前收货地址")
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
                        mPresenter.deleteAddress();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, AddressActivity.class);
        // Started for a result so the caller receives the address chosen in setDataResult.
        activity.startActivityForResult(intent, 2000);
    }

}
