/*
 * Sends the three address requests through the shared network API and reports each reply to a
 * RequestListener with its own request code. These codes let a single listener, the presenter,
 * tell the replies apart. Each call is asynchronous: the listener runs later from the enqueued
 * callback, and only the success path is handled here.
 */
package com.tortedex.jzdc.model.address;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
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

public class AddressModel implements AddressContract.Model {

    /**
     * Request codes returned through onRequestCallBack; the presenter switches on them, so each
     * must stay distinct.
     */
    public static final int USER_GETADDRESSLIST = 1000;
    public static final int USER_SETDEFAULTADDRESS = 1001;
    public static final int USER_REMOVEADDRESS = 1003;

    @Override
    public void getAddressList(RequestListener requestListener) {
        // The list request takes no parameters, so the map stays empty.
        Map<String, String> map = new HashMap<>();
        NetWorkHelper.getNetApi().requestByGet("api/user/getAddressList", map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                Log.e("收货列表", httpResponse.getData());
                try {
                    // The data is a JSON object whose list field holds the address array. Gson
                    // turns that array into ReceiveAddress objects, and the TypeToken keeps the
                    // generic element type.
                    JSONObject jsonObject = new JSONObject(httpResponse.getData());
                    List<ReceiveAddress> list = GsonUtils.getInstance().fromJson(jsonObject.getString("list"),
                            new TypeToken<List<ReceiveAddress>>() {
                            }.getType());
                    // Only onSuccess is overridden, so the success flag is always true here.
                    requestListener.onRequestCallBack(USER_GETADDRESSLIST, true, httpResponse.getMsg(), list);
                } catch (JSONException e) {
                    // If the data is not valid JSON or has no list field, only the stack trace is
                    // printed and the listener is not called.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setDefaultAddress(int id, RequestListener requestListener) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string because the request map holds only strings.
        map.put("id", id + "");
        NetWorkHelper.getNetApi().request("api/user/setDefaultAddress", map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                Log.e("设置默认地址", httpResponse.getData());
                // The raw data string is passed as the result; the presenter only uses msg and
                // then reloads the list.
                requestListener.onRequestCallBack(USER_SETDEFAULTADDRESS, true, httpResponse.getMsg(), httpResponse.getData());
            }
        });
    }

    @Override
    public void removeAddress(int id, RequestListener requestListener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        NetWorkHelper.getNetApi().request("api/user/removeAddress", map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                Log.e("删除收货地址", httpResponse.getData());
                requestListener.onRequestCallBack(USER_REMOVEADDRESS, true, httpResponse.getMsg(), httpResponse.getData());
            }
        });
    }

}
