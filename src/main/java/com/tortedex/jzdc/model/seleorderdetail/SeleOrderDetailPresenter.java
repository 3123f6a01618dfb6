/*
 * Loads one seller order using the number from the launching intent and turns it into header,
 * goods and footer rows for the view. It also handles the after-sale request, shipment submission
 * and the remittance-image preview. Each request runs on the io scheduler and delivers on the main
 * thread. A successful after-sale request or shipment reloads the whole detail, so the screen
 * shows the server's state. handlerIntent must come first because it sets the number that every
 * request uses, and a row click must come before the after-sale dialog.
 */
package com.tortedex.jzdc.model.seleorderdetail;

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
import com.lanlato.common.utils.TToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeleOrderDetailPresenter extends SeleOrderDetailContract.Presenter {

    /**
     * Latest detail from getOrderDetail. payImgClick reads its image from here, so that call needs
     * a completed load.
     */
    private OrderDetail mOrderDetail;

    private List<RecyclerEntity> mList;
    /**
     * Goods item of the last clicked row. afterSeleDialogClick sends its id, so the dialog must
     * follow a row click.
     */
    private OrderDetail.GoodsBean goodsBean;

    private  String no;

    @Override
    protected void onStart() {
        // Created once here and then reused: each reload clears and refills this same list, which
        // is the one passed to initAdapter.
        mList = new ArrayList<>();
    }

    @Override
    public void handlerIntent(Intent intent) {
        no = intent.getStringExtra("no");
        getOrderDetail(no);
    }

    @Override
    public void setOnItemClick(android.view.View view, int position) {
        // Stored for any clicked child before the id check, so the dialog always acts on the row
        // tapped last.
        goodsBean = (OrderDetail.GoodsBean) mList.get(position).t;
        if (view.getId() == R.id.tv_aftersele) {
            mView.showAfterSeleDialog();
        }
    }

    @Override
    public void afterSeleDialogClick(android.view.View view) {
        // The after-sale type comes from the tapped dialog view's tag, which must be an Integer to
        // unbox.
        int type = (int) view.getTag();
        HttpManager.getApiService().afterSele(no,type,goodsBean.getId())
                .map(new ResponseFunc(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        getOrderDetail(no);
                    }
                });

    }

    @Override
    public void handlerCommit() {
        // Fields are checked in this order: tracking code, company, send date, arrival date. The
        // first blank one shows its prompt and stops the commit. For example, a filled code with a
        // blank company prompts only for the company.
        if (StringUtils.isBlank(mView.getExpressCode())) {
            TToast.showLong(mView.getMyActivity(), "请输入运单号");
            return;
        }
        if (StringUtils.isBlank(mView.getExpress())) {
            TToast.showLong(mView.getMyActivity(), "请输入物流公司");
            return;
        }
        if (StringUtils.isBlank(mView.getSendDate())) {
            TToast.showLong(mView.getMyActivity(), "请输入发货日期");
            return;
        }
        if (StringUtils.isBlank(mView.getEstimatedDate())) {
            TToast.showLong(mView.getMyActivity(), "请输入到达日期");
            return;
        }
        // The express company comes before the tracking code in the argument order.
        HttpManager.getApiService().sendShop(no, mView.getExpress(), mView.getExpressCode(), mView.getSendDate(), mView.getEstimatedDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc())
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {

                    @Override
                    public void handlerNext(Object o) {
                        super.handlerNext(o);
                        TToast.showLong(mView.getMyActivity(), "提交成功");
                        getOrderDetail(no);
                    }
                });
    }

    @Override
    public void payImgClick() {
        PreviewActivity.goInto(mView.getMyActivity(), "汇款凭证", mOrderDetail.getPayImg(), -1);
    }

    private void getOrderDetail(String orderno) {
        // map sits after observeOn, so ResponseFunc runs on the main thread.
        HttpManager.getApiService().getSellerOrderDetail(orderno).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<OrderDetail>())
                .subscribe(new BaseSubscriber<OrderDetail>(mView.getMyActivity()) {


                    @Override
                    public void handlerNext(OrderDetail orderDetail) {
                        mOrderDetail = orderDetail;
                        super.handlerNext(orderDetail);
                        mView.setAddress(orderDetail);
                        mView.setInneedData(orderDetail);
                        setVisiableByPermission(orderDetail);
                        // Cleared only once the reload arrives, so the adapter keeps its rows while
                        // it is pending or if it fails, and two reloads never add up.
                        mList.clear();
                        setSerViceType(orderDetail);
                        // The over-date row is shown only when the date is non-blank, and the same
                        // date is passed for display.
                        mView.setOverDateVisiable(!StringUtils.isBlank(orderDetail.getOverDate()),orderDetail.getOverDate());
                    }
                });
    }


    /**
     * Builds the rows in order: header, one row per goods item, then footer. For example, two
     * goods give four rows: index 0 header, indexes 1 and 2 goods, index 3 footer.
     * Observable.fromIterable has no scheduler here, so it runs synchronously, and the list is
     * complete before initAdapter is called.
     */
    private void setSerViceType(OrderDetail orderDetail) {
        List<OrderDetail.GoodsBean> goods = orderDetail.getGoods();
        //添加头部数据
        OrderSuccessHead head = new OrderSuccessHead(orderDetail.getOrderNo(), orderDetail.getDate(), orderDetail.getSupplierName(), orderDetail.getState(), orderDetail.getMoney(), orderDetail.getGoods_money(), true);
        head.setStatusMsg(orderDetail.getStatusMsg());
        mList.add(new RecyclerEntity(true, head));
        Observable.fromIterable(goods).map(new Function<OrderDetail.GoodsBean, RecyclerEntity>() {
            @Override
            public RecyclerEntity apply(OrderDetail.GoodsBean goodsBean) throws Exception {
                // Each goods item takes the order's state, so every row can render according to
                // that state.
                goodsBean.setState(orderDetail.getState());
                return new RecyclerEntity(goodsBean);
            }
        }).subscribe(new Consumer<RecyclerEntity>() {
            @Override
            public void accept(RecyclerEntity recyclerEntity) throws Exception {
                mList.add(recyclerEntity);
            }
        });
        //尾部数据
        OrderSuccessHead orderSuccessHead = new OrderSuccessHead(orderDetail.getOrderNo(), orderDetail.getDate(), orderDetail.getSupplierName(), orderDetail.getState(), orderDetail.getMoney(), orderDetail.getGoods_money(), false);
        mList.add(new RecyclerEntity(true, orderSuccessHead));
        mView.initAdapter(mList);
    }

    /**
     * The logistics input is enabled only when the order state is 3. The remittance section is
     * shown when a pay number is present.
     */
    public void setVisiableByPermission(OrderDetail orderDetail) {
        if (orderDetail.getState() == 3) {
            mView.setWuliuInput(true);
        } else {
            mView.setWuliuInput(false);
        }
        mView.handlerSendShop(orderDetail);
        mView.setRemitMoneyVisibale(!StringUtils.isBlank(orderDetail.getPayNumber()));
    }

}
