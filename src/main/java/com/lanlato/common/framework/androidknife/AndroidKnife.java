/*
 * Static entry point that hands out the library's singleton helpers for files, HTTP, images and
 * threads. The HTTP and image accessors first store the given Context in the shared Constants
 * holder, so later lookups through Constants.getContext, such as the cache's directory and version
 * checks, can find it.
 */
package com.lanlato.common.framework.androidknife;

import android.content.Context;

import com.lanlato.common.framework.androidknife.utilsImpl.FileUtils;
import com.lanlato.common.framework.androidknife.utilsImpl.HttpUtils;
import com.lanlato.common.framework.androidknife.utilsImpl.ImageUtils;
import com.lanlato.common.framework.androidknife.utilsImpl.ThreadUtils;

/**
 * 各类工具类的入口
 */
public class AndroidKnife {

    private AndroidKnife() {}

    public static FileUtils getFileUtils() {
        return FileUtils.getInstance();
    }

    public static HttpUtils getHttpUtils(Context context) {
        Constants.setContext(context);
        return HttpUtils.getInstance();
    }

    public static ImageUtils getImageUtils(Context context) {
        Constants.setContext(context);
        return ImageUtils.getInstance();
    }

    public static ThreadUtils getThreadUtils() {
        return ThreadUtils.getInstance();
    }

}
