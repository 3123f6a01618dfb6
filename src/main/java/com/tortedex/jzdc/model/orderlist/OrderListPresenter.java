/*
 * Drives a paged order list for either buyers or sellers. The launching intent picks the endpoint
 * and the first state filter. Refresh, state-filter clicks and load-more all go through
 * getOrderLists, whose response reaches handlerList, which either replaces or appends rows. Each
 * order is flattened into a header row, one row per goods item and a footer row. A row click
 * stores the clicked goods item in goodsBean, and later confirmShop and cancelOrder read it, so a
 * click must come before those calls. The state options are fetched on first request and reused
 * while the cached list is non-empty.
 */
package com.tortedex.jzdc.model.orderlist;

import android.content.Intent;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.OrderListBean;
import com.tortedex.jzdc.bean.OrderState;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.model.orderdetial.OrderDetailActitity;
import com.tortedex.jzdc.model.seleorderdetail.SeleOrderDetailActitity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderListPresenter extends OrderListContract.Presenter{
    private List<RecyclerEntity> mList;
    private Account account;
    /**
     * One-based page index sent with every request; refresh and a state change reset it to 1, and
     * addData increments it.
     */
    private int pageNumber = 1;
    private String mState;
    private OrderListBean.ListBean.GoodsBean goodsBean;
    private int pageSize = 10;
    /**
     * Tells handlerList whether the next response is appended (true) or replaces the list (false);
     * addData sets it, and an appended page or any refresh clears it.
     */
    private boolean isLoadMore;
    /**
     * 0 selects the buyer endpoint and buyer detail screen; 1 selects the seller detail screen.
     */
    private int pageType;
    private String api;
    private List<OrderState> orderStates;

    @Override
    protected void onStart() {
        mList = new ArrayList<>();
        account = AppApplication.getInstance().getAccount();
        // Default filter sent as the string "-1" until handlerIntent or a state click replaces it.
        mState = "-1";
    }

    @Override
    public void handlerIntent(Intent intent) {
        pageType = intent.getIntExtra("pageType", 0);
        // Any pageType other than 0 uses the seller endpoint, but onItemClick opens a detail
        // screen only for 0 or 1.
        api = pageType == 0 ? "api/buyer/getList" : "api/seller/getList";
        int state = intent.getIntExtra("state", -1);
        String desc = intent.getStringExtra("desc");
        if (desc != null) {
            mView.setRightText(desc);
        }
        // A missing "state" extra yields -1, so mState becomes "-1", the same as the onStart
        // default.
        mState = state + "";
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        isLoadMore = false;
        getOrderLists(mState);
    }

    @Override
    public void getState() {
        // A null or empty cache triggers a network fetch; otherwise the cached list goes straight
        // to the view.
        if (orderStates == null || orderStates.size() == 0) {
            HttpManager
                    .getApiService()
                    .getOrderState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseFunc())
                    .subscribe(new BaseSubscriber(mView.getMyActivity()){
                        @Override
                        public void onNext(Object o) {
                            try {
                                // The response arrives as a Gson map from state key to display
                                // text, and each entry becomes one OrderState in the map's
                                // iteration order. If the cast throws, it does so before
                                // orderStates is reassigned, so the old cache stays and the
                                // adapter is not initialised.
                                LinkedTreeMap<String, String> desc = (LinkedTreeMap<String, String>) o;
                                Iterator<String> iterator = desc.keySet().iterator();
                                orderStates = new ArrayList<>();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    OrderState orderState = new OrderState(key, desc.get(key));
                                    orderStates.add(orderState);
                                }
                                mView.initStateAdapter(orderStates);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            mView.initStateAdapter(orderStates);
        }

    }

    @Override
    public void onStateItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_state:
                // Picking a state resets paging to page 1 in replace mode, refetches with that
                // state's key, and shows its text on the right.
                OrderState orderState = orderStates.get(position);
                mState = orderState.getState();
                isLoadMore = false;
                pageNumber = 1;
                getOrderLists(mState);
                mView.setRightText(orderState.getStateText());
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position is one ahead of mList, so position 1 maps to index 0. The item is
        // stored before the switch so that a later confirmShop or cancelOrder from the dialogs
        // acts on this row's order.
        goodsBean = (OrderListBean.ListBean.GoodsBean) mList.get(position - 1).t;
        switch (view.getId()) {
            case R.id.tv_cancel:
                mView.showCancelShopDialog();
                break;
            case R.id.tv_confirm:
                mView.showConfirmDialog();
                break;
            case R.id.tv_detail:
                if (pageType == 0) {
                    OrderDetailActitity.goInto(mView.getMyActivity(), goodsBean.getId());
                }else if(pageType == 1){
                    SeleOrderDetailActitity.goInto(mView.getMyActivity(), goodsBean.getId());
                }

                break;
        }
    }

    @Override
    public void confirmShop() {
        // goodsBean's id was overwritten with the order's out_id in builtList, so this confirms
        // receipt of the whole order of the last clicked row; on success the list reloads from
        // page 1.
        HttpManager
                .getApiService()
                .receipt(goodsBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()){
                    @Override
                    public void handlerNext(Object o) {
                        onRefresh();
                    }
                });

    }

    @Override
    public void cancelOrder() {
        // Cancels the order of the last clicked row, using the same out_id as confirmShop, then
        // reloads page 1 on success.
        HttpManager
                .getApiService()
                .cancelOrder(goodsBean.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
        .subscribe(new BaseSubscriber(mView.getMyActivity()){
            @Override
            public void handlerNext(Object o) {
                onRefresh();
            }
        });
    }

    /**
     * Sends the current endpoint, state, page size 10 and page number; the parsed OrderListBean
     * goes to handlerList.
     */
    private void getOrderLists(String state) {
        HttpManager
                .getApiService()
                .getOrderList(api, state, pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<OrderListBean>(mView.getMyActivity()){
                    @Override
                    public void handlerNext(OrderListBean orderListBean) {
                        handlerList(orderListBean);
                    }
                });

    }

    private void handlerList(OrderListBean orderListBean) {
        int total = orderListBean.getTotal();
        List<OrderListBean.ListBean> list = orderListBean.getList();
        // Skips all view updates once the view is gone; total and list have already been read.
        if (mView == null) {
            return;
        }
        // Replace mode: clear the shared mList, rebuild it, and hand the view the total along with
        // the list.
        if (!isLoadMore) {
            mList.clear();
            builtList(list, mList);
            mView.initAdapter(total, mList);
            mView.setRefreshFinish();
        }else {
            // The next page's rows; the view appends them to the adapter, whose list is mList.
            List<RecyclerEntity> listData = new ArrayList<>();
            builtList(list, listData);
            mView.addData(total, listData);
            // Clearing the flag here makes a response not started by addData replace the list
            // instead of appending.
            isLoadMore = false;
        }
    }

    /**
     * The parameter shadows the field, so rows go into whichever list is passed. For example, an
     * order with 2 goods adds 4 rows: header, goods, goods, footer.
     */
    private void builtList(List<OrderListBean.ListBean> list, List<RecyclerEntity> mList) {
        for (int i = 0; i < list.size(); i++) {
            OrderListBean.ListBean listBean = list.get(i);
            // The header carries the company name and a true flag; status message and
            // cancel/confirm types are copied from the order.
            OrderSuccessHead head = new OrderSuccessHead(listBean.getOut_id(), "", listBean.getCompanyName(), listBean.getState(), listBean.getMoney(),
            listBean.getGoods_money(), true);
            head.setStatusMsg(listBean.getStatusMsg());
            head.setCancelType(listBean.getCancelType());
            head.setConfirmType(listBean.getConfirmType());
            mList.add(new RecyclerEntity(true, head));
            List<OrderListBean.ListBean.GoodsBean> goods = listBean.getGoods();
            for (int j = 0; j < goods.size(); j++) {
                OrderListBean.ListBean.GoodsBean goodsBean = goods.get(j);
                // Overwrites each goods item's id with its order's out_id; detail navigation,
                // confirm and cancel all rely on this.
                goodsBean.setId(listBean.getOut_id());
                mList.add(new RecyclerEntity(goodsBean));
            }
            //最后，添加尾巴
            OrderSuccessHead tailHead = new OrderSuccessHead(listBean.getOut_id(), "", "", listBean.getState(), listBean.getMoney(),
                    listBean.getGoods_money(), false);
            // The footer repeats the header's order data but has an empty company name and a false
            // flag.
            tailHead.setStatusMsg(listBean.getStatusMsg());
            tailHead.setCancelType(listBean.getCancelType());
            tailHead.setConfirmType(listBean.getConfirmType());
            mList.add(new RecyclerEntity(true, tailHead));
        }
    }

    @Override
    public void addData() {
        pageNumber = pageNumber + 1;
        isLoadMore = true;
        getOrderLists(mState);
    }

}
