/*
 * Loads one buyer order by the number passed in the launching intent, pushes its address,
 * delivery, remittance and expiry details to the view, and rebuilds a flat row list for the
 * adapter: a title head, one row per goods item, then a closing head. The order number stays in a
 * field because the after-sale request and the reload after it both reuse it. Tapping a row's
 * after-sale button remembers that row's goods item, and the dialog's later choice sends an
 * after-sale request for it, after which the whole detail is fetched again. onStart must create
 * the list before any reply arrives, since the reply handler clears and refills it.
 */
package com.tortedex.jzdc.model.orderdetial;

import android.content.Intent;
import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.OrderDetail;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.model.preview.PreviewActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    /**
     * Order number read from the intent; both the after-sale request and every reload use it.
     */
    private String no;
    private List<RecyclerEntity> mList;
    /**
     * Goods item of the last tapped row; afterSeleDialogClick reads it, so a row tap has to come
     * before the dialog choice.
     */
    private OrderDetail.GoodsBean goodsBean;
    /**
     * Latest loaded detail, set on each reply; payImgClick reads its payment image from here.
     */
    private OrderDetail mOrderDetail;

    @Override
    protected void onStart() {
        mList = new ArrayList<>();
    }

    @Override
    public void handlerIntent(Intent intent) {
        no = intent.getStringExtra("no");
        getOrderDetail(no);
    }

    @Override
    public void setOnItemClick(View view, int position) {
        // Stored before the button check, so any child tap on a row replaces the item the
        // after-sale dialog will act on.
        goodsBean = (OrderDetail.GoodsBean) mList.get(position).t;
        if (view.getId() == R.id.tv_aftersele) {
            mView.showAfterSeleDialog();
        }
    }

    @Override
    public void afterSeleDialogClick(View view) {
        // The clicked dialog view must carry an Integer tag; it is sent as the after-sale type.
        int type = (int) view.getTag();
        HttpManager.getApiService().afterSele(no, type, goodsBean.getId())
                .map(new ResponseFunc(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // On success the whole order is fetched again so the rows show the new
                        // after-sale state.
                        getOrderDetail(no);
                    }
                });
    }

    @Override
    public void payImgClick() {
        PreviewActivity.goInto(mView.getMyActivity(), "汇款凭证",mOrderDetail.getPayImg(),-1);
    }

    /**
     * The parameter shadows the field; both callers pass the field itself.
     */
    private void getOrderDetail(String no) {
        HttpManager.getApiService().getBuyerOrderDetail(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<OrderDetail>())
                .subscribe(new BaseSubscriber<OrderDetail>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(OrderDetail orderDetail) {
                        super.handlerNext(orderDetail);
                        mOrderDetail = orderDetail;
                        mView.setAddress(orderDetail);
                        mView.setInneedData(orderDetail);
                        setVisiableByPermission(orderDetail);
                        // Cleared only when the reply arrives, so the shown rows keep their data
                        // until then, and setSerViceType appends to an empty list rather than
                        // duplicating rows.
                        mList.clear();
                        setSerViceType(orderDetail);
                        mView.setOverDateVisiable(!StringUtils.isBlank(orderDetail.getOverDate()),orderDetail.getOverDate());
                    }
                });
    }

    private void setSerViceType(final OrderDetail orderDetail) {
        List<OrderDetail.GoodsBean> childItem = orderDetail.getGoods();
        // The head that opens the list is built with the flag true; the one that closes it, built
        // below from the same order fields, gets false.
        OrderSuccessHead topHead = new OrderSuccessHead(orderDetail.getOrderNo(), orderDetail.getDate(), orderDetail.getSupplierName(), orderDetail.getState(),
                orderDetail.getMoney(), orderDetail.getGoods_money(), true);
        topHead.setStatusMsg(orderDetail.getStatusMsg());
        mList.add(new RecyclerEntity(true, topHead));
        // With no scheduler, fromIterable emits synchronously, so every goods row is appended
        // before the closing head is added and before initAdapter sees the list.
        Observable.fromIterable(childItem)
                .map(new Function<OrderDetail.GoodsBean, RecyclerEntity>() {
                    @Override
                    public RecyclerEntity apply(OrderDetail.GoodsBean goodsBean) throws Exception {
                        // Copies the order's state and service flag onto each goods item so its
                        // row can read them without the order.
                        goodsBean.setState(orderDetail.getState());
                        goodsBean.setIsService(orderDetail.getIsService());
                        return new RecyclerEntity(goodsBean);
                    }
                })
                .subscribe(new Consumer<RecyclerEntity>() {
                    @Override
                    public void accept(RecyclerEntity recyclerEntity) throws Exception {
                        mList.add(recyclerEntity);
                    }
                });
        mList.add(new RecyclerEntity(true, new OrderSuccessHead(orderDetail.getOrderNo(), orderDetail.getDate(), orderDetail.getSupplierName(), orderDetail.getState(),
                orderDetail.getMoney(), orderDetail.getGoods_money(), false)));
        mView.initAdapter(mList);
    }


    /**
     * Logistics stay hidden only when express code, express name, send date and estimated date are
     * all blank; one filled field, say just a send date, shows them.
     */
    public void setVisiableByPermission(OrderDetail orderDetail) {
        if (StringUtils.isBlank(orderDetail.getExpressCode()) && StringUtils.isBlank(orderDetail.getExpress()) && StringUtils.isBlank(orderDetail.getSendDate())
                && StringUtils.isBlank(orderDetail.getEstimatedDate())) {
            mView.setWuliuVisiable(false);
        } else {
            mView.setWuliuVisiable(true);
        }
        mView.handlerSendShop(orderDetail);
        //汇款信息如果有交易号
        mView.setRemitMoneyVisibale(!StringUtils.isBlank(orderDetail.getPayNumber()));
    }

}
