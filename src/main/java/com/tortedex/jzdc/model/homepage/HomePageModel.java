/*
 * Fetches the home page's banners, menu entries and unread message count through NetWorkHelper's
 * API. Each result goes to the caller's RequestListener together with a request code, so one
 * listener can handle all three. Banners and menus use GET with no parameters, and the message
 * count uses request. Each success reads response.getData() as raw JSON text: lists are parsed
 * with the shared Gson, and the count is read from a JSON object. The listener is called only from
 * onSuccess.
 */
package com.tortedex.jzdc.model.homepage;

import com.google.gson.reflect.TypeToken;
import com.tortedex.jzdc.bean.Banner;
import com.tortedex.jzdc.bean.HomeMenu;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageModel implements HomePageContract.Model {
    /**
     * Request codes HomePagePresenter switches on.
     */
    public static final int IMG_BANNER = 1001;
    public static final int IMG_MENU = 1002;
    public static final int USER_MESSAGENUMBER = 1003;

    @Override
    public void getBanner(final RequestListener listener) {
        NetWorkHelper.getNetApi().requestByGet("api/img/banner", new HashMap<String, String>()).enqueue(new NetCallBack(false) {
            @Override
            public void onSuccess(HttpResponse response) {
                // The anonymous TypeToken subclass captures List<Banner>, so Gson builds Banner
                // objects rather than generic maps.
                List<Banner> list = GsonUtils.getInstance().fromJson(response.getData(), new TypeToken<List<Banner>>() {
                }.getType());
                // The success flag is always true here, because this path is only reached from
                // onSuccess.
                listener.onRequestCallBack(IMG_BANNER, true, response.getMsg(), list);
            }
        });
    }

    @Override
    public void getMenuList(final RequestListener listener) {
        NetWorkHelper.getNetApi().requestByGet("api/img/menu", new HashMap<String, String>()).enqueue(new NetCallBack(false) {
            @Override
            public void onSuccess(HttpResponse response) {
                List<HomeMenu> list = GsonUtils.getInstance().fromJson(response.getData(), new TypeToken<List<HomeMenu>>() {
                }.getType());
                listener.onRequestCallBack(IMG_MENU, true, response.getMsg(), list);
            }
        });
    }

    @Override
    public void getMessageNumber(final RequestListener listener) {
        // Posted with no parameters and read from "number", as the favourites count is.
        NetWorkHelper.getNetApi().request("api/user/messageNumber", new HashMap<String, String>()).enqueue(new NetCallBack(false) {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    // getInt throws JSONException when "number" is missing or not numeric. In that
                    // case the stack trace is printed and the listener is never called.
                    int number = new JSONObject(response.getData()).getInt("number");
                    listener.onRequestCallBack(USER_MESSAGENUMBER, true, response.getMsg(), number);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
