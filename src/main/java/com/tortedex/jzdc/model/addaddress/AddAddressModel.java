/*
 * Sends the add-address screen's requests through NetWorkHelper and hands the parsed results to a
 * RequestListener. Each method builds a string form map and enqueues the call, then returns at
 * once. When the reply arrives, onSuccess calls onRequestCallBack with that method's request code
 * from the constants below, true, the server message and a result. The code tells the replies
 * apart when one listener serves several requests. In this class, only the success path reaches
 * the listener.
 */
package com.tortedex.jzdc.model.addaddress;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.tortedex.jzdc.bean.AddressTag;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;
import com.lanlato.common.widget.wheel.area.Area;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressModel implements AddAddressContract.Model {
    /**
     * Request codes passed as the first argument of onRequestCallBack, one per endpoint.
     */
    public static final int USER_GETADDRESSTAG = 1000;
    public static final int USER_ADDADDRESSTAG = 1001;
    public static final int INDEX_GETAREA = 1003;
    public static final int USER_ADDADDRESS = 1004;
    public static final int USER_EDITADDRESS = 1005;

    @Override
    public void getAddressTag(RequestListener listener) {
        Map map = new HashMap();
        // The only GET request here, sent with an empty parameter map.
        NetWorkHelper.getNetApi().requestByGet("api/user/getAddressTag",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse data) {
                Log.e("收货标签",data.getData());
                // The data string is parsed as a JSON array of AddressTag. The TypeToken keeps the
                // element type, which erasure would otherwise drop.
                List<AddressTag> tags = GsonUtils.getInstance().fromJson(data.getData(), new TypeToken<List<AddressTag>>() {}.getType());
                listener.onRequestCallBack(USER_GETADDRESSTAG,true,data.getMsg(),tags);
            }
        });

    }

    @Override
    public void addAddressTag(String tag , RequestListener listener) {

        Map map = new HashMap();
        map.put("tag",tag);
        NetWorkHelper.getNetApi().request("api/user/addAddressTag",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse data) {
                Log.e("添加标签", data.getData());
                // The raw data string is passed on without parsing.
                listener.onRequestCallBack(USER_ADDADDRESSTAG, true, data.getMsg(), data.getData());
            }
        });
    }
    @Override
    public void getArea(String pid,String cityId, RequestListener listener) {
        Map map = new HashMap();
        map.put("provinceId",pid);
        map.put("cityId",cityId);
        NetWorkHelper.getNetApi().request("api/index/getLevelArea",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse data) {
                Log.e("省市区", data.getData());
                try {
                    // Here data holds an object whose "list" field is the area array. If it cannot
                    // be parsed, the exception is printed and the listener is not called for this
                    // request.
                    JSONObject jsonObject = new JSONObject(data.getData());
                    List<Area> areas = GsonUtils.getInstance().fromJson(jsonObject.getString("list"), new TypeToken<List<Area>>() {}.getType());
                    listener.onRequestCallBack(INDEX_GETAREA, true, data.getMsg(), areas);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addAddress(int areaId, String detail, String name, String phone, String tag, RequestListener listener) {
        Map map = new HashMap();
        // The int id is turned into a string, so 110101 becomes "110101", because every form value
        // here is a string.
        map.put("areaId",areaId+"");
        map.put("detail",detail);
        map.put("name",name);
        map.put("phone",phone);
        map.put("tag",tag);
        NetWorkHelper.getNetApi().request("api/user/addAddress",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse data) {
                Log.e("添加收货地址",data.getData());
                // No result body is passed on, only an empty string.
                listener.onRequestCallBack(USER_ADDADDRESS,true,data.getMsg(),"");
            }
        });
    }

    @Override
    public void editAddress(int id, int areaId, String detail, String name, String phone, String tag, boolean isdefaut, RequestListener listener) {
        Map map = new HashMap();
        map.put("areaId",areaId+"");
        map.put("id",id+"");
        map.put("detail",detail);
        map.put("name",name);
        map.put("phone",phone);
        map.put("tag",tag);
        // The default flag travels as "1" or "0".
        map.put("is_default",isdefaut?"1":"0");
        NetWorkHelper.getNetApi().request("api/user/editAddress",map).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse data) {
                Log.e("修改收货地址",data.getData());
                listener.onRequestCallBack(USER_EDITADDRESS, true, data.getMsg(), "");
            }
        });
    }

}
