/*
 * Reads and writes single values in one private SharedPreferences file named by PREFERENCE_NAME,
 * which every call opens by that name.
 */
package com.lanlato.common.utils;

import android.content.Context;

/**
 * SharedPreferences 读写
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "lanlato_common";

    public static boolean putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously and returns whether the write succeeded; the put methods
        // pass that result back to the caller.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }
}
