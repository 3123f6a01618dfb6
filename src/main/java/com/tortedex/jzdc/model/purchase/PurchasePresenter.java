/*
 * Drives a shopping-cart screen grouped by supplier. The cart load is flattened into mList, where
 * each supplier header row is followed by its goods rows. allGoods holds the same goods objects,
 * so a check set through either list shows in both. Clicks and select-all change check marks or
 * quantities, then calculateGoods rebuilds caluBeanList from the checked goods and pushes the
 * total to the view. Quantity changes and deletes go to the model with this presenter as listener,
 * and onRequestCallBack applies their results; a single delete relies on position, kept from the
 * click, still naming the deleted row when its callback arrives.
 */
package com.tortedex.jzdc.model.purchase;

import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.bean.PurchaseHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.bean.SkuShopDetail;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.confirmorder.ConfirmOrderActivity;
import com.tortedex.jzdc.utils.DoubleUtil;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;

import java.util.ArrayList;
import java.util.List;

public class PurchasePresenter extends PurchaseContract.Presenter implements RequestListener {
    /**
     * Time in milliseconds of the last accepted click or load; onItemClick drops clicks within 300
     * ms of it.
     */
    private long lastClick;
    /**
     * Flat adapter data: one header row per supplier, then that supplier's goods rows. Each goods
     * bean's headPosition is its header's index in this list.
     */
    private List<RecyclerEntity> mList;
    /**
     * Row index of the last accepted click, read again by updateDataSet when a single delete
     * succeeds.
     */
    private int position;
    /* 计算总价的存起来的商品列表 */
    private List<NewPurchase.ListBean> caluBeanList;
    /**
     * Every goods bean of the loaded cart, in list order, without headers.
     */
    private List<NewPurchase.ListBean> allGoods;

    @Override
    protected void onStart() {
        mList = new ArrayList<>();
        caluBeanList = new ArrayList<>();
        allGoods = new ArrayList<>();
    }

    @Override
    public void getData() {
        // Starting the click window here also makes item clicks within 300 ms of a load request be
        // ignored.
        lastClick = System.currentTimeMillis();
        mModel.getShoppingList(this);
    }

    /* 防止重复点击 */
    @Override
    public void onItemClick(View view, int position) {
        if ((System.currentTimeMillis() - lastClick) < 300)
            return;
        lastClick = System.currentTimeMillis();
        this.position = position;
        NewPurchase.ListBean bean = null;
        PurchaseHead head = null;
        // Only one of head and bean is set, depending on the row type; each case below reads the
        // one its view belongs to.
        RecyclerEntity entity = mList.get(position);
        if (entity.isHeader) {
            head = (PurchaseHead) entity.header;
        } else {
            bean = (NewPurchase.ListBean) entity.t;
        }
        switch (view.getId()) {
            case R.id.cb_head:
                // A supplier whose buyAble is not 1 cannot be checked: the check is forced off and
                // the list redrawn instead of toggled.
                if (head.getBuyAble() != 1) {
                    TToast.showLong(mView.getMyActivity(), "您不能购买自己出售的商品");
                    head.setCheck(false);
                    mView.initAdapter(mList);
                    return;
                }
                head.setCheck(!head.isCheck());
                // Goods are matched by headPosition, which holds the header's row index, so the
                // clicked position selects exactly this supplier's goods.
                for (NewPurchase.ListBean p : allGoods) {
                    if (p.getHeadPosition() == position) {
                        p.setCheck(head.isCheck());
                    }
                }
                mView.initAdapter(mList);
                calculateGoods();
                break;
            case R.id.cb_goods:
                if (bean.getBuyAble() != 1) {
                    TToast.showLong(mView.getMyActivity(), "您不能购买自己出售的商品");
                    bean.setCheck(false);
                    mView.initAdapter(mList);
                    return;
                }
                bean.setCheck(!bean.isCheck());
                mView.initAdapter(mList);
                calculateGoods();
                break;
            case R.id.iv_jian: {
                // quantity is already an int, so the round trip through text leaves it unchanged.
                int quantity = Integer.parseInt(bean.getQuantity() + "");
                int moq = Double.valueOf(bean.getMoq()).intValue();
                // Decreases only while above the minimum order: with moq 5, quantity 6 becomes 5
                // and is sent, while quantity 5 shows the toast. moq is truncated to an int first,
                // so 5.9 counts as 5.
                if (quantity > moq) {
                    // The local quantity changes now; the list and total are refreshed only when
                    // the MALL_CART_UPDATE callback reports success.
                    bean.setQuantity(--quantity);
                    mModel.updateShopCounts(bean.getCartId() + "", quantity, this);
                } else {
                    TToast.showLong(mView.getMyActivity(), "不能低于当前起售数量");
                }
                break;
            }
            case R.id.iv_delete:
                int carId = bean.getCartId();
                // The loading dialog is closed in onRequestCallBack, and on success updateDataSet
                // removes the row at position.
                LoadDialogUtils.showDialog(mView.getMyActivity());
                mModel.deleteGoods(carId + "", this);
                break;
            case R.id.iv_jia:
                int quantity = Integer.parseInt(bean.getQuantity() + ""); // +的时候不用判断起售值
                quantity++;
                // Unlike the decrease, no lower or upper bound is checked, and the new count is
                // sent before the bean is updated.
                mModel.updateShopCounts(bean.getCartId() + "", quantity, this);
                bean.setQuantity(quantity);
                break;
        }
    }

    /* 按购买数量判断价格区间 */
    private String judgePrice(SkuShopDetail.SpecificationsBean specificationsBean, int qua) {
        // Returns the price of the first tier whose min and max order quantities both include qua,
        // else the spec's base price. With tiers 1–9 at 10.00 and 10–99 at 8.00, qua 10 gives 8.00
        // and qua 100 gives the base price.
        List<SkuShopDetail.SpecificationsBean.SpecPriceDetailsBean> bean = specificationsBean.getSpecPriceDetails();
        for (int i = 0; i < bean.size(); i++) {
            SkuShopDetail.SpecificationsBean.SpecPriceDetailsBean be = bean.get(i);
            // Both bounds are inclusive and are compared as parsed doubles.
            if (qua <= Double.parseDouble(be.getMaxOrderQty()) && Double.parseDouble(be.getMinOrderQty()) <= qua) {
                return be.getPrice();
            }
        }
        return specificationsBean.getSpecPrice();
    }

    /* 删除选中的商品 */
    @Override
    public void deleteClick() {
        // Collects checked goods from allGoods only, so a checked header with no checked goods
        // adds nothing.
        List<NewPurchase.ListBean> goodsCache = new ArrayList<>();
        for (NewPurchase.ListBean bean : allGoods) {
            if (bean.isCheck()) {
                goodsCache.add(bean);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the cart ids with commas and no trailing comma: ids 12, 15 and 20 give "12,15,20".
        for (int i = 0; i < goodsCache.size(); i++) {
            stringBuilder.append(goodsCache.get(i).getCartId());
            if (i == goodsCache.size() - 1) break;
            stringBuilder.append(",");
        }
        LoadDialogUtils.showDialog(mView.getMyActivity());
        // On success the whole cart is reloaded rather than patched; see MALL_CART_DELETE_MORE.
        mModel.deleteAllGoods(stringBuilder.toString(), PurchasePresenter.this);
    }

    /* 全选 */
    @Override
    public void handlerSelectAll() {
        // The new state is the opposite of the select-all control's current state, and the control
        // is updated first.
        boolean checked = !mView.getSelectAllChecked();
        mView.setSelectedAllBtn(checked);
        for (int i = 0; i < mList.size(); i++) {
            RecyclerEntity entity = mList.get(i);
            if (entity.isHeader) {
                PurchaseHead ph = (PurchaseHead) entity.header;
                // Rows whose buyAble is not 1 are set unchecked whether selecting or clearing.
                ph.setCheck(ph.getBuyAble() == 1 ? checked : false);
            } else {
                NewPurchase.ListBean bean = (NewPurchase.ListBean) entity.t;
                bean.setCheck(bean.getBuyAble() == 1 ? checked : false);
            }
        }
        mView.initAdapter(mList);
        calculateGoods();
    }

    /* 修改购物车的时候去刷新价格 */
    @Override
    public void refreshPrice() {
        calculateGoods();
    }

    /* 去确认订单页面 */
    @Override
    public void handlerPay() {
        // caluBeanList holds the checked goods as of the last calculateGoods, which every check
        // change calls.
        if (caluBeanList.size() == 0) {
            TToast.showLong(mView.getMyActivity(), "至少选择一种商品");
            return;
        }
        ConfirmOrderActivity.goInto(mView.getMyActivity(), caluBeanList);
    }

    /* 计算选中商品总价格 根据购买数量取区间价格 */
    private void calculateGoods() {
        // Rebuilt from allGoods, so rows removed from allGoods drop out of both the order list and
        // the total.
        caluBeanList.clear();
        for (NewPurchase.ListBean bean : allGoods) {
            if (bean.isCheck()) {
                caluBeanList.add(bean);
            }
        }
        Double d = 0.0;
        for (NewPurchase.ListBean bean : caluBeanList) {
            // Negotiated-price goods stay in caluBeanList and still go on to the order page; they
            // only add nothing here.
            if (bean.getIsDiscussPrice() == 1) continue;   // 议价商品不进行计算
            String price = judgePrice(bean, bean.getQuantity());
            // Unit price times quantity: a tier price of 8.00 for 10 pieces adds 80 to the running
            // sum.
            double subTotal = DoubleUtil.mul(Double.parseDouble(price), Double.parseDouble(bean.getQuantity() + ""));
            d = DoubleUtil.add(subTotal, d);
        }
        // DoubleUtil.retain turns the sum into the text the view shows.
        String total = DoubleUtil.retain(d + "");
        mView.setTotalPrice(total);
    }

    /* 按购买数量判断价格区间 */
    private String judgePrice(NewPurchase.ListBean bean, int qua) {
        // Same tier search as the other judgePrice, over the bean's own tiers, falling back to the
        // bean's price.
        List<NewPurchase.ListBean.SpecPriceDetailsBean> list = bean.getSpecPriceDetails();
        for (int i = 0; i < list.size(); i++) {
            NewPurchase.ListBean.SpecPriceDetailsBean detail = list.get(i);
            if (qua <= Double.parseDouble(detail.getMaxOrderQty()) && Double.parseDouble(detail.getMinOrderQty()) <= qua) {
                return detail.getPrice();
            }
        }
        return bean.getPrice();
    }

    @Override
    public void onRequestCallBack(Integer what, boolean isSuc, String msg, Object t) {
        // Dismissed on every callback whatever the outcome, including quantity updates that showed
        // no dialog.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (what) {
            // Reply to getData, or to the reload after a multi-delete.
            case PurchaseModel.MALL_CART_INDEX:
                if (isSuc) {
                    handlerList(t);
                }
                break;
            case PurchaseModel.MALL_CART_DELETE:
                // A single delete is applied to the local lists without reloading.
                if (isSuc) {
                    updateDataSet();
                    TToast.showLong(mView.getMyActivity(), msg);
                }
                break;
            case PurchaseModel.MALL_CART_DELETE_MORE:
                if (isSuc) {
                    TToast.showLong(mView.getMyActivity(), msg);
                    // Reloading through handlerList clears and rebuilds both lists and the total.
                    mModel.getShoppingList(PurchasePresenter.this);
                }
                break;
            case PurchaseModel.MALL_CART_UPDATE:
                if (isSuc) {
                    // Redraws the quantity already written to the bean and recomputes the total
                    // with it.
                    mView.initAdapter(mList);
                    calculateGoods();
                }
                break;
        }
    }

    /* 删除单个商品调用 */
    private void updateDataSet() {
        // position still holds the row from the delete click, so it must not change between the
        // click and this callback.
        NewPurchase.ListBean bean = (NewPurchase.ListBean) mList.get(position).t;
        int head = bean.getHeadPosition();
        /* 删除数据源里面的该子类，刷新正个adapter */
        int goodsUnderHead = 0;
        // Counts goods sharing the deleted row's header, the deleted row included.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isHeader) {
                NewPurchase.ListBean b = (NewPurchase.ListBean) mList.get(i).t;
                if (b.getHeadPosition() == head) goodsUnderHead++;
            }
        }
        // If the deleted row was its supplier's only goods, the header right above it goes too,
        // since handlerList puts each header just before its goods. For [H, A, H, B, C], deleting
        // A at 1 removes rows 1 and 0 and leaves [H, B, C]; deleting B at 3 removes only row 3.
        if (goodsUnderHead > 1)
            mList.remove(position);
        else {
            // The later index is removed first so the header keeps its index, position - 1.
            mList.remove(position);
            mList.remove(position - 1);
        }
        // The rows below moved up: each goods row takes again its header's index, its own index
        // and whether it ends its group.
        for (int i = 0, h = 0; i < mList.size(); i++) {
            if (mList.get(i).isHeader) {
                h = i;
                continue;
            }
            NewPurchase.ListBean b = (NewPurchase.ListBean) mList.get(i).t;
            b.setHeadPosition(h);
            b.setPositionInList(i);
            b.setLast(i == mList.size() - 1 || mList.get(i + 1).isHeader);
        }
        mView.initAdapter(mList);
        // Done before calculateGoods so the deleted goods no longer count in the total or the
        // order list.
        allGoods.remove(bean);
        calculateGoods();
    }

    /* 处理商品集合 */
    private void handlerList(Object t) {
        allGoods.clear();
        mList.clear();
        // Nothing is checked after a load, so the total, the goods to settle and select-all are
        // reset with it.
        calculateGoods();
        mView.setSelectedAllBtn(false);
        // The model's data is taken as a list of suppliers; null or empty leaves an empty list on
        // screen.
        List<NewPurchase> newPurchases = (List<NewPurchase>) t;
        if (newPurchases == null || newPurchases.size() == 0) {
            mView.initAdapter(mList);
            return;
        }
        for (int i = 0; i < newPurchases.size(); i++) {
            NewPurchase purchase = newPurchases.get(i);
            // One unchecked header row per supplier, carrying that supplier's buyAble.
            PurchaseHead head = new PurchaseHead(purchase.getSupplierName(), i, false, purchase.getBuyAble());
            mList.add(new RecyclerEntity(true, head));
            // The header's row index, stored as headPosition by every goods row of this supplier.
            int headPositon = mList.size() - 1;
            for (int j = 0; j < purchase.getList().size(); j++) {
                NewPurchase.ListBean bean = purchase.getList().get(j);
                // Each goods row takes its supplier's buyAble and name, so the per-row checks in
                // onItemClick and handlerSelectAll agree with the header.
                bean.setBuyAble(purchase.getBuyAble());
                mList.add(new RecyclerEntity(bean));
                bean.setHeadPosition(headPositon);
                bean.setSupplierName(purchase.getSupplierName());
                bean.setPositionInList(mList.size() - 1);
                // Marks the supplier's last goods row; a supplier with an empty list adds only its
                // header.
                bean.setLast(j == purchase.getList().size() - 1 ? true : false);
                allGoods.add(bean);
            }
        }
        mView.initAdapter(mList);
    }

}
