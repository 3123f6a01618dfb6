/*
 * Looks up the system's status_bar_height dimension by name and returns it in pixels, or 0 when
 * the resource is not found.
 */
package com.tortedex.jzdc.utils;

import android.content.Context;

public class StatusUtils {

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
