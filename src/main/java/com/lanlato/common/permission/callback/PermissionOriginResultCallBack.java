/*
 * Declares a single-method callback whose onResult hands back three lists of PermissionInfo, in
 * the order granted, reflectEnableInfo, reflectDisableInfo.
 */
package com.lanlato.common.permission.callback;

import com.lanlato.common.permission.PermissionInfo;

import java.util.List;

/**
 * 原始权限回调接口
 * 不需要对权限结果进行封装、也不需要请求的权限信息进行回调
 */
public interface PermissionOriginResultCallBack {
    void onResult(List<PermissionInfo> grantedInfo,
                  List<PermissionInfo> reflectEnableInfo,
                  List<PermissionInfo> reflectDisableInfo);
}
