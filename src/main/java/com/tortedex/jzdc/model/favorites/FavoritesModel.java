/*
 * Sends the favorites list request and the favorite removal request through the shared network API
 * with string-valued parameters, and reports each success to the given listener under its own
 * request code.
 */
package com.tortedex.jzdc.model.favorites;

import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class FavoritesModel implements FavoritesContract.Model {
    /**
     * Request codes passed back to the listener so the presenter can tell the two replies apart.
     */
    public static final int GOODS_GETFAVORITELIST = 1000;//获取收藏夹列表
    public static final int GOODS_REMOVEFAVORITE = 1001;//移除收藏
    public FavoritesModel() {
    }

    @Override
    public void getList(int pageNumber, int pageSize, RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as their decimal strings, for example page 2 of size 10 as "2" and
        // "10".
        params.put("pageSize", pageSize + "");
        params.put("pageNumber", pageNumber + "");

        NetWorkHelper.getNetApi().request("api/goods/getFavoriteList", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                // The reply's data is parsed into a SerachBean carrying the total and the page's
                // rows.
                SerachBean entity = GsonUtils.getInstance().fromJson(httpResponse.getData(), SerachBean.class);
                listener.onRequestCallBack(GOODS_GETFAVORITELIST, true, "", entity);
            }
        });
    }

    @Override
    public void removeFavorite(int goodsId, RequestListener listener) {

        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId + "");
        NetWorkHelper.getNetApi().request("api/goods/removeFavorite", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                // Nothing from the reply is passed on; data is an empty string.
                listener.onRequestCallBack(GOODS_REMOVEFAVORITE, true, "", "");
            }
        });
    }
}
