package com.tortedex.jzdc.listener;

/**
 * Model 请求结果回调给 Presenter：requestCode 区分请求，data 为解析后的结果
 */
public interface RequestListener {
    void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object data);
}
