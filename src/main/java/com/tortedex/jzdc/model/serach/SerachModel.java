/*
 * Network side of search. Each method builds a parameter map, enqueues a call through
 * NetWorkHelper and reports back through the RequestListener, with a request code naming the call
 * that finished. Search data is parsed into a SerachBean, history data into a list of
 * SerachHistory, and the delete reply passes its raw data string. When search or delete fails, the
 * listener gets false, the error message and an empty string in place of a result.
 */
package com.tortedex.jzdc.model.serach;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.bean.SerachHistory;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;
import com.zhy.autolayout.utils.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerachModel implements SerachContract.Model {

    /**
     * Request codes passed as the listener's first argument, so one listener can tell the three
     * replies apart.
     */
    public static final int RECORD_GETSEARCH = 100;
    public static final int GOODS_SEARCH = 200;
    public static final int RECORD_REMOVESEARCH = 300;

    @Override
    public void serach(int type, String keywords, String pageSize, String pageNumber, String sort, int cateId, final RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("keywords", keywords);
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        params.put("sort", sort);
        // -1 means no category and omits the cateId key; any other value, including 0, is sent.
        if (cateId != -1)
            params.put("cateId", cateId + "");

        NetWorkHelper.getNetApi().request("api/goods/search", params)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        Log.e("搜索 ", response.getData());
                        // The response data is a JSON string, parsed into a SerachBean before it
                        // is handed on with the server message.
                        SerachBean serachBean = GsonUtils.getInstance().
                                fromJson(response.getData(), SerachBean.class);

                        listener.onRequestCallBack(GOODS_SEARCH,
                                true, response.getMsg(), serachBean);
                    }

                    @Override
                    public void onError(String msg, Throwable error) {
                        // NetCallBack's own error handling runs first; the listener then gets
                        // false and the message, with an empty string instead of a bean.
                        super.onError(msg, error);
                        listener.onRequestCallBack(GOODS_SEARCH,
                                false, msg, "");
                    }
                });
    }


    @Override
    public void getHistoryData(final RequestListener listener) {
        // The history request sends no parameters.
        final Map<String, String> params = new HashMap<>();
        NetWorkHelper.getNetApi().requestByGet("api/record/getSearch", params)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        Log.e("历史记录 ", response.getData());
                        // The TypeToken keeps the List<SerachHistory> element type, which a plain
                        // class literal would lose to erasure, so Gson builds SerachHistory
                        // objects rather than maps.
                        List<SerachHistory> historyList = GsonUtils.getInstance().
                                fromJson(response.getData(), new TypeToken<List<SerachHistory>>() {
                                }.getType());

                        listener.onRequestCallBack(RECORD_GETSEARCH,
                                true, response.getMsg(), historyList);
                    }
                });
    }

    @Override
    public void deleteHistory(final RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        // RECORD_REMOVESEARCH reaches the listener with the raw data string on success, and with
        // false on failure so the presenter's loading dialog is dismissed.
        NetWorkHelper.getNetApi().requestByGet("api/record/removeSearch", params)
                .enqueue(new NetCallBack() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        L.e("删除历史记录 " + response.getData());

                        listener.onRequestCallBack(RECORD_REMOVESEARCH,
                                true, response.getMsg(), response.getData());
                    }

                    @Override
                    public void onError(String msg, Throwable error) {
                        super.onError(msg, error);
                        listener.onRequestCallBack(RECORD_REMOVESEARCH,
                                false, msg, "");
                    }
                });
    }
}
