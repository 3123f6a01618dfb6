/*
 * Turns the BackOrder list from the intent into rows: a header per order, one row per goods item,
 * and a footer with the order's remark after the last item. It also builds the total price string
 * shown by the view.
 */
package com.tortedex.jzdc.model.ordersuccess;

import android.content.Intent;

import com.tortedex.jzdc.bean.BackOrder;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.DoubleUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderSuccessPresenter extends OrderSuccessContract.Presenter{

    private List<RecyclerEntity> mList;
    private List<BackOrder> list;

    @Override
    protected void onStart() {
        mList = new ArrayList<>();
    }

    @Override
    public void handlerIntent(Intent intent) {
        list = (List<BackOrder>) intent.getSerializableExtra("list");
        // A missing extra leaves the screen empty: no total is set and no adapter is created.
        if (list == null) {
            return;
        }
        // The total is computed over the full list before any rows are built, and the "元" suffix
        // is appended to it.
        mView.setTotalPrice(calculatePrice() + "元");
        for (int i = 0; i < list.size(); i++) {
            BackOrder backOrder = list.get(i);
            mList.add(new RecyclerEntity(true, new OrderSuccessHead(backOrder.getOrderNo(),
                    backOrder.getDate(), backOrder.getSupplierName(), -1, "", "", true)));
            for (int j = 0; j < backOrder.getGoods().size(); j++) {
                List<BackOrder.GoodsBean> goodsBeans = backOrder.getGoods();
                mList.add(new RecyclerEntity(goodsBeans.get(j)));
                // The footer is added inside the goods loop on the last item, so an order with no
                // goods gets a header but no footer.
                if (j == goodsBeans.size() - 1) {
                    mList.add(new RecyclerEntity(true, new OrderSuccessHead(backOrder.getRemark(), false)));
                }
            }
        }

        mView.initAdapter(mList);

    }

    /**
     * Sums price times quantity over every goods item of every order using DoubleUtil. For
     * example, price "2.5" with quantity 4 and price "1" with quantity 3 give 10 + 3 = 13, which
     * is then passed to DoubleUtil.retain. A non-numeric price makes parseDouble throw
     * NumberFormatException.
     */
    private String calculatePrice() {
        Double price = 0.0;
        for (int i = 0; i < list.size(); i++) {
            List<BackOrder.GoodsBean> goods = list.get(i).getGoods();
            for (BackOrder.GoodsBean bean : goods) {
                String goodPrice = bean.getPrice();
                int goodNumber = bean.getQuantity();
                Double priceDouble = Double.parseDouble(goodPrice);
                // Converting through a string gives the same value as widening the int quantity to
                // double.
                Double numberDouble = Double.parseDouble(goodNumber + "");
                price = DoubleUtil.add(DoubleUtil.mul(priceDouble, numberDouble), price);
            }
        }

        return DoubleUtil.retain(price + "");
    }
}
