/*
 * Returns BuildConfig.DEBUG, which is true only in debug builds.
 */
package com.tortedex.jzdc.rxUtils;

import com.tortedex.jzdc.BuildConfig;

/**
 * 网络请求的调试开关：调试包打印请求日志
 */
public class RxRetrofitApp {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
