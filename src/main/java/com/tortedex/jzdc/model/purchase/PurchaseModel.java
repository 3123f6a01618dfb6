/*
 * Sends the cart's network requests: fetch the list, delete goods, and change a quantity. Each
 * call builds a string map of parameters, enqueues it through NetWorkHelper and logs the raw
 * response data. It then reports success to the supplied RequestListener, tagged with one of the
 * request-code constants, so a single listener can tell the replies apart. Only onSuccess is
 * overridden here.
 */
package com.tortedex.jzdc.model.purchase;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseModel implements PurchaseContract.Model {

    /**
     * Request codes, passed as the first argument of onRequestCallBack.
     */
    public static final int MALL_CART_INDEX = 1000;
    public static final int MALL_CART_DELETE = 1001;
    public static final int MALL_CART_DELETE_MORE = 1002;
    public static final int MALL_CART_UPDATE = 1003;

    @Override
    public void getShoppingList(RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        // Sent as a GET with an empty parameter map.
        NetWorkHelper.getNetApi().requestByGet("api/mall_cart/index", map)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse value) {
                        Log.e("采购车详情", value.getData());
                        // The TypeToken carries the generic List<NewPurchase> type into Gson,
                        // which a plain Class object cannot express.
                        List<NewPurchase> cartList = GsonUtils.getInstance().fromJson(value.getData(), new TypeToken<List<NewPurchase>>() {
                        }.getType());
                        // Passes the parsed list as the payload; the other requests pass the raw
                        // data string.
                        listener.onRequestCallBack(MALL_CART_INDEX, true, value.getMsg(), cartList);
                    }
                });
    }

    @Override
    public void deleteGoods(String id, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        NetWorkHelper.getNetApi().request("api/mall_cart/delete", map)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse value) {
                        Log.e("删除商品", value.getData());
                        listener.onRequestCallBack(MALL_CART_DELETE, true, value.getMsg(), value.getData());
                    }
                });
    }

    @Override
    public void deleteAllGoods(String ids, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        // Same endpoint as deleteGoods; only the request code in the callback differs, so the
        // presenter can handle single and multiple deletes separately.
        NetWorkHelper.getNetApi().request("api/mall_cart/delete", map)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse value) {
                        Log.e("删除多个商品", value.getData());
                        listener.onRequestCallBack(MALL_CART_DELETE_MORE, true, value.getMsg(), value.getData());
                    }
                });
    }

    @Override
    public void updateShopCounts(String id, int number, RequestListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Parameters are strings, so 3 becomes "3". updateShopCounts("12", 3, l) sends id=12 and
        // number=3.
        map.put("number", number + "");
        NetWorkHelper.getNetApi().request("api/mall_cart/update", map)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse value) {
                        Log.e("更新数量", value.getData());
                        listener.onRequestCallBack(MALL_CART_UPDATE, true, value.getMsg(), value.getData());
                    }
                });
    }
}
