/*
 * Implements the Model by sending five asynchronous requests through NetWorkHelper. Each success
 * is reported to the caller's RequestListener together with one of the request codes below. Every
 * method builds a map of string parameters, enqueues the call and overrides only onSuccess, always
 * passing true as the success flag. The payload differs by call: a parsed SkuShopDetail, the raw
 * data string, an int total, or an empty string.
 */
package com.tortedex.jzdc.model.shopdetail;

import com.tortedex.jzdc.bean.SkuShopDetail;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */

public class ShopDetailModel implements ShopDetailContract.Model {

    /**
     * Codes 100 to 104 are distinct and become the first argument of onRequestCallBack, so one
     * listener shared by several calls can switch on them.
     */
    public static final int GOODS_GET = 100;//获取详情
    public static final int MALL_CART_ADD = 101;//添加购物车
    public static final int MALL_CART_GETNUMBER = 102;//获取购物车数量
    public static final int GOODS_ADDFAVORITE = 103;//添加收藏
    public static final int GOODS_REMOVEFAVORITE = 104;//移除收藏


    /**
     * 获取商品详情
     */
    @Override
    public void getShopDetail(String id, RequestListener requestListener) {
        // The detail request is the only one here sent with requestByGet. The other four use
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        NetWorkHelper.getNetApi().requestByGet("api/goods/get", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse mHttpResponse) {
                L.e("商品详情" + mHttpResponse.getData());
                // Gson maps the data string onto SkuShopDetail, and that object is the payload the
                // listener receives.
                SkuShopDetail s = GsonUtils.getInstance().fromJson(mHttpResponse.getData(), SkuShopDetail.class);
                requestListener.onRequestCallBack(GOODS_GET, true, mHttpResponse.getMsg(), s);
            }
        });
    }

    /**
     * 添加商品
     */
    @Override
    public void addShopToList(String id, int num, String specId, RequestListener requestListener) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Concatenating with an empty string turns the int into its decimal text, because the map
        // only takes strings, so 3 becomes "3".
        params.put("number", num + "");
        params.put("specId", specId);
        NetWorkHelper.getNetApi().request("api/mall_cart/add", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse mHttpResponse) {
                L.e("添加商品" + mHttpResponse.getData());
                // The raw data string is forwarded unparsed.
                requestListener.onRequestCallBack(MALL_CART_ADD, true, mHttpResponse.getMsg(), mHttpResponse.getData());
            }
        });
    }

    /**
     * 获取购物车商品数量
     */
    @Override
    public void updateShopCount(RequestListener requestListener) {
        // The map stays empty because the cart-count endpoint is called without parameters.
        Map<String, String> params = new HashMap<>();
        NetWorkHelper.getNetApi().request("api/mall_cart/getNumber", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse mHttpResponse) {
                L.e("获取购物车数量" + mHttpResponse.getData());

                try {
                    // The data string is parsed as a JSON object and its total field is read as an
                    // int, so {"total":5} reports 5.
                    JSONObject jsonObject = new JSONObject(mHttpResponse.getData());
                    int total = jsonObject.getInt("total");
                    requestListener.onRequestCallBack(MALL_CART_GETNUMBER, true, mHttpResponse.getMsg(), total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加收藏
     */
    @Override
    public void addFavorite(String id, RequestListener requestListener) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", id);
        NetWorkHelper.getNetApi().request("api/goods/addFavorite", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse mHttpResponse) {
                L.e("添加收藏" + mHttpResponse.getData());
                // An empty string is passed as the payload because the caller only needs the code
                // and the message.
                requestListener.onRequestCallBack(GOODS_ADDFAVORITE, true, mHttpResponse.getMsg(), "");
            }
        });
    }

    /**
     * 移除收藏
     */
    @Override
    public void removeFavorite(String id, RequestListener requestListener) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", id);
        NetWorkHelper.getNetApi().request("api/goods/removeFavorite", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse mHttpResponse) {
                // Apart from the endpoint, this is the same as addFavorite, except that nothing is
                // logged before the callback.
                requestListener.onRequestCallBack(GOODS_REMOVEFAVORITE, true, mHttpResponse.getMsg(), "");
            }
        });
    }
}
