/*
 * Gives every PermissionResultCallBack method an empty body, so a subclass overrides only the
 * results it needs and any other result is silently ignored.
 */
package com.lanlato.common.permission.callback;

/**
 * 权限结果回调适配器
 */
public abstract class PermissionResultAdapter implements PermissionResultCallBack{

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionGranted(String... permissions) {

    }

    @Override
    public void onPermissionDenied(String... permissions) {

    }

    @Override
    public void onRationalShow(String... permissions) {

    }
}
