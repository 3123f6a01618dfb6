/*
 * Contract for a keyed cache of strings and bitmaps, read and written by the same caller key.
 */
package com.lanlato.common.framework.androidknife.cache;

import android.graphics.Bitmap;

/**
 * 管理图片和字符串缓存
 */
public interface ICacheHelper {

    String getString(String key);

    void addStringToCache(String key, String s);

    Bitmap getBitmap(String key);

    void addBitmapToCache(Bitmap bitmap, String key);

}
