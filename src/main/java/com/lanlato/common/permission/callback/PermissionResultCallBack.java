package com.lanlato.common.permission.callback;

/**
 * 权限回调接口
 */
public interface PermissionResultCallBack {

    /**
     * 所有权限请求成功
     */
    void onPermissionGranted();

    /**
     * 部分权限请求成功
     * @param permissions 权限列表
     */
    void onPermissionGranted(String... permissions);

    /**
     * 权限请求失败
     * @param permissions 权限列表
     */
    void onPermissionDenied(String... permissions);

    /**
     * 权限请求失败，但是允许显示弹窗说明
     * @param permissions 权限列表
     */
    void onRationalShow(String... permissions);

}
