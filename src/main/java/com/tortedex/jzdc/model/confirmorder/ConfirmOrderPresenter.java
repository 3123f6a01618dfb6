/*
 * Runs the confirm-order screen. It takes the purchase items from the launching intent, shows them
 * and totals their price, loads the first saved receive address, and on confirmation sends an
 * order whose items are grouped by headPosition as JSON. Address and order results come back
 * through onRequestCallBack, which first dismisses the loading dialog. A successful order with at
 * least one id opens the success screen and closes this one. Edited items and a chosen address
 * return through onActivityResult and replace the stored list (re-totalled) or the address.
 */
package com.tortedex.jzdc.model.confirmorder;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.bean.OrderBean;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.materials.MaterialsActivity;
import com.tortedex.jzdc.model.ordersuccess.OrderSuccessActivity;
import com.tortedex.jzdc.utils.DoubleUtil;
import com.tortedex.jzdc.utils.GsonUtils;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;
import com.lanlato.common.utils.TimePickerUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter implements RequestListener {


    /**
     * Items being ordered, in display order; replaced whole by the intent or an activity result,
     * and changed in place when a delivery time is picked.
     */
    private List<NewPurchase.ListBean> caluBeanList;
    /**
     * Address sent with the order; null until the address list returns one or one is picked, and
     * reset to null when the list comes back empty.
     */
    private ReceiveAddress receiveAddress;

    @Override
    public void handlerIntent(Intent intent) {
        // Unchecked cast: the "list" extra must hold a serializable List of ListBean.
        caluBeanList = (List<NewPurchase.ListBean>) intent.getSerializableExtra("list");
        mView.initAdapter(caluBeanList);
        calculateGoods();
    }

    @Override
    public void getAddress() {
        // The reply arrives later in onRequestCallBack under USER_GETADDRESSLIST.
        mModel.getAddressList(this);
    }

    @Override
    public void handlerCommit() {
        // confirmOrder reads receiveAddress without a check, so a missing address is stopped here,
        // before the confirm dialog.
        if (receiveAddress == null) {
            TToast.showLong(mView.getMyActivity(), "请添加收货地址");
            return;
        }
        mView.showConfirmDialog();
    }

    @Override
    public void confirmOrder() {
        // The dialog is dismissed in onRequestCallBack for either outcome.
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.makeOrder(receiveAddress.getId(), buildDetailJson(), this);
    }

    /**
     * 构建json格式的数据
     */
    private String buildDetailJson() {
        // Raw list holding one OrderBean per run of adjacent items with the same headPosition.
        List list = new ArrayList();
        OrderBean orderBean = new OrderBean();
        List<NewPurchase.ListBean> myList = null;
        for (int i = 0; i < caluBeanList.size(); i++) {
            NewPurchase.ListBean listBean = caluBeanList.get(i);
            //判断分割点
            if (i == 0 || caluBeanList.get(i - 1).getHeadPosition() != listBean.getHeadPosition()) {
                orderBean = new OrderBean();
                list.add(orderBean);
                myList = new ArrayList<>();
                orderBean.setList(myList);
            }
            myList.add(listBean);
            // The group's date and remark come from the item flagged last; if several are flagged
            // the later one wins, and if none is, they are not set here.
            if (listBean.isLast()) {
                orderBean.setDate(listBean.getTimeOfReceipt());
                orderBean.setRemark(listBean.getRemark());
            }

        }
        String json = GsonUtils.getInstance().toJson(list);
        Log.e("json", json);
        return json;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Final so the time-picker callback can update this same bean.
        final NewPurchase.ListBean listBean = caluBeanList.get(position);
        switch (view.getId()) {
            case R.id.iv_modify:
                // onActivityResult takes a replacement list under request 1000 with result 1001.
                MaterialsActivity.goInto(mView.getMyActivity(), caluBeanList, position);
                break;
            case R.id.tv_time:
                TimePickerUtils.showTimerDialog(mView.getMyActivity(), (TextView) view, "期望交货时间", new TimePickerUtils.PositiveListener() {
                    @Override
                    public void onPositiveClick(String time) {
                        Log.e("日期", time);
                        // Only the bean changes; the total is not recomputed, and buildDetailJson
                        // later uses this time as the group date when this item is last.
                        listBean.setTimeOfReceipt(time);
                    }
                });
                break;
        }
    }

    /**
     * 计算价格
     */
    private void calculateGoods() {
        //计算价格（根据数量 和 单价）
        double totalPrice = 0;
        for (NewPurchase.ListBean bean : caluBeanList) {
            // Items whose isDiscussPrice is 1 add nothing to the total.
            if (bean.getIsDiscussPrice() == 1) {
                continue;
            }
            // Adds tier unit price times quantity: quantity 5 at price "2.5" adds 12.5.
            totalPrice = DoubleUtil.add(DoubleUtil.mul(Double.parseDouble(judgePrice(bean, bean.getQuantity())), Double.parseDouble(bean.getQuantity() + "")), totalPrice);
        }
        // The sum is passed through DoubleUtil.retain before display.
        String totalPriceStr = DoubleUtil.retain(totalPrice + "");
        //设置总的价格
        mView.setTotalPrice(totalPriceStr);
    }

    /**
     * 根据条件获取单价
     */
    private String judgePrice(NewPurchase.ListBean bean, int buyCount) {
        // Tiers are checked in order and the first whose inclusive min–max range holds buyCount
        // wins: with tiers 1–9 at "3.0" and 10–99 at "2.5", a count of 10 returns "2.5". Bounds
        // that are not numbers make parseDouble throw NumberFormatException.
        List<NewPurchase.ListBean.SpecPriceDetailsBean> specPriceDetails = bean.getSpecPriceDetails();
        for (int i = 0; i < specPriceDetails.size(); i++) {
            NewPurchase.ListBean.SpecPriceDetailsBean priceDetailsBean = specPriceDetails.get(i);
            double maxCount = Double.parseDouble(priceDetailsBean.getMaxOrderQty());
            if (buyCount <= maxCount && Double.parseDouble(priceDetailsBean.getMinOrderQty()) <= buyCount) {
                return priceDetailsBean.getPrice();
            }

        }
        // No tier matched, so the bean's own price applies.
        return bean.getPrice();
    }


    @Override
    protected void onStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request/result pair replaces the list; any other pairs are ignored.
        if (requestCode == 1000 && resultCode == 1001) {
            caluBeanList = (List<NewPurchase.ListBean>) data.getSerializableExtra("list");
            mView.initAdapter(caluBeanList);
            calculateGoods();
        }
        if (requestCode == 2000 && resultCode == 2001) {
            receiveAddress = (ReceiveAddress) data.getSerializableExtra("receiveAddress");
            mView.setAddress(receiveAddress);
        }
    }


    @Override
    public void onRequestCallBack(Integer code, boolean success, String msg, Object data) {
        // Dismissed before dispatch, for every request code and outcome.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (code) {
            case ConfirmOrderModel.USER_GETADDRESSLIST:
                if (success) {
                    handlerAddress(data);
                }
                break;
            case ConfirmOrderModel.ORDER_MAKE:
                if (success) {
                    // An empty id list leaves this screen open with no message.
                    List orderIds = (List) data;
                    if (orderIds.size() == 0) {
                        return;
                    }
                    OrderSuccessActivity.goInto(mView.getMyActivity(), orderIds);
                    // Finishing after the start keeps the back key from returning to this screen.
                    mView.getMyActivity().finish();
                }
                break;
        }


    }

    /**
     * 地址数据
     */
    private void handlerAddress(Object data) {
        List<ReceiveAddress> receiveAddressList = (List<ReceiveAddress>) data;
        // No saved address: clear it and show the add-address prompt.
        if (receiveAddressList == null || receiveAddressList.size() == 0) {
            receiveAddress = null;
            mView.showAddAddressVisiable(true);
            return;
        }

        // The first address in the list is used as the default.
        receiveAddress = receiveAddressList.get(0);
        mView.setAddress(receiveAddress);
    }
}
