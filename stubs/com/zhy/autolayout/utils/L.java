// Stand-in for AutoLayout's L: its error log.
package com.zhy.autolayout.utils;

import android.util.Log;

public class L {

    public static void e(String msg) {
        Log.e("AUTO_LAYOUT", msg);
    }
}
