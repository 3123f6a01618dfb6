/*
 * Fetches the user's group with a GET request and passes the response data to a RequestListener,
 * tagged with USER_GETGROUP.
 */
package com.tortedex.jzdc.model.home;

import android.util.Log;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;

import java.util.HashMap;

public class HomeModel  implements HomeContract.Model {
    /**
     * Callers compare this code with the first listener argument to tell which request answered.
     */
    public static final int USER_GETGROUP=100;
    @Override
    public void getGroup(RequestListener listener) {
        HashMap<String,String> params = new HashMap<>();
        // The params map is empty, so the request goes out with no query values.
        NetWorkHelper.getNetApi().requestByGet("api/user/getGroup", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                Log.e("用户信息",response.getData());
                listener.onRequestCallBack(USER_GETGROUP,true,response.getMsg(),response.getData());
            }
        });
    }
}
