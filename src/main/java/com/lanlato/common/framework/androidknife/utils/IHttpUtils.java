package com.lanlato.common.framework.androidknife.utils;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理各种网络请求
 */
public interface IHttpUtils {
    /**
     * 已String类型返回
     *
     * @param url
     * @param action
     */
    void sendStringRequest(String url, UiAction<String> action);

    /**
     * 已JsonArray形式返回
     *
     * @param url
     * @param action
     */
    void sendJsonArrayRequest(String url, UiAction<JSONArray> action);

    /**
     * 已JsonObject形式返回
     *
     * @param url
     * @param action
     */
    void sendJsonObjectRequest(String url, UiAction<JSONObject> action);

    /**
     * 已Bitmap形式返回
     *
     * @param url
     * @param action
     */
    void sendBitmapRequest(String url, UiAction<Bitmap> action);
}
