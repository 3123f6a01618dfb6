/*
 * Performs the two network calls of the order confirmation screen: fetching the user's receiving
 * addresses with a GET request and creating an order. Each call parses the response data with Gson
 * and hands the result to the caller's RequestListener, tagged with a request code so one listener
 * can tell the replies apart. Both calls are asynchronous through enqueue, so results arrive in
 * callbacks, not as return values.
 */
package com.tortedex.jzdc.model.confirmorder;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.tortedex.jzdc.bean.BackOrder;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {

    /**
     * Request code that marks address-list replies in onRequestCallBack.
     */
    public static final int USER_GETADDRESSLIST = 1000;
    @Override
    public void getAddressList(RequestListener requestListener) {

        // The request sends an empty parameter map.
        Map<String,String> map = new HashMap<>();
        NetWorkHelper.getNetApi().requestByGet("api/user/getAddressList",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                Log.e("收货列表",response.getData());
                try {
                    // The data is a JSON object whose "list" property holds the address array.
                    JSONObject object = new JSONObject(response.getData());
                    List<ReceiveAddress> list = GsonUtils.getInstance().fromJson(object.getString("list"),new TypeToken<List<ReceiveAddress>>() {}.getType());

                    requestListener.onRequestCallBack(USER_GETADDRESSLIST,true,response.getMsg(),list);

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Request code that marks order-creation replies, both successful and failed.
     */
    public static final int ORDER_MAKE = 1001;
    @Override
    public void makeOrder(int addressId,String productList,RequestListener requestListener) {
        Map<String,String> map = new HashMap<>();
        // The numeric id is sent as its decimal string, since every parameter is a string.
        map.put("receiverId",addressId + "");
        map.put("detail",productList);
        // The channel value is fixed for every order sent from here.
        map.put("channel","2");

        NetWorkHelper.getNetApi().request("api/order/make",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {

                Log.e("提交订单",response.getData());
                // Unlike the address call, the data here is a JSON array parsed directly into
                // BackOrder objects.
                List<BackOrder> list = GsonUtils.getInstance().fromJson(response.getData(),new TypeToken<List<BackOrder>>() {
                }.getType());

                requestListener.onRequestCallBack(ORDER_MAKE,true,response.getMsg(),list);
            }

            @Override
            public void onError(String err, Throwable throwable) {
                // On failure, the listener gets false with an empty message and an empty string in
                // place of a list, so callers must check the flag before casting the result.
                requestListener.onRequestCallBack(ORDER_MAKE,false,"","");
            }
        });

    }
}
