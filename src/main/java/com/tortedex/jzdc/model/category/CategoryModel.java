/*
 * Fetches category data and reports it to a RequestListener, tagging each result with a request
 * code so one listener can tell the two calls apart. getCategory answers with the first-level
 * list. getCategoryList answers with one category holding its children and recommendations.
 */
package com.tortedex.jzdc.model.category;

import com.google.gson.reflect.TypeToken;
import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryModel implements CategoryContract.Model {
    /**
     * The presenter switches on these codes: 100 for the first-level list, 200 for one category's
     * details.
     */
    public static final int GOODS_GETCATEGORY = 100;
    public static final int GOODS_GETCATEGORYLIST = 200;

    @Override
    public void getCategory(final RequestListener listener) {
        NetWorkHelper.getNetApi().requestByGet("api/goods/getCategory", new HashMap<String, String>()).enqueue(new NetCallBack(false) {
            @Override
            public void onSuccess(HttpResponse response) {
                List<CategoryBean> list = GsonUtils.getInstance().fromJson(response.getData(), new TypeToken<List<CategoryBean>>() {
                }.getType());
                // The listener is reached only from onSuccess, so isSuccess is always true here.
                listener.onRequestCallBack(GOODS_GETCATEGORY, true, response.getMsg(), list);
            }
        });
    }

    @Override
    public void getCategoryList(int id, final RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        // The id goes as a string, e.g. 7 becomes "7".
        params.put("id", id + "");
        NetWorkHelper.getNetApi().request("api/goods/getCategoryList", params).enqueue(new NetCallBack(false) {
            @Override
            public void onSuccess(HttpResponse response) {
                CategoryBean bean = GsonUtils.getInstance().fromJson(response.getData(), CategoryBean.class);
                listener.onRequestCallBack(GOODS_GETCATEGORYLIST, true, response.getMsg(), bean);
            }
        });
    }
}
