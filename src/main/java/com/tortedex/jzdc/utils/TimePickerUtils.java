/*
 * Overload that calls the inherited showTimerDialog with null as its third argument.
 */
package com.tortedex.jzdc.utils;

import android.app.Activity;
import android.widget.TextView;

/**
 * 日期选择，选中的日期写入 TextView
 */
public class TimePickerUtils extends com.lanlato.common.utils.TimePickerUtils {

    public static void showTimerDialog(Activity activity, TextView textView) {
        showTimerDialog(activity, textView, null);
    }
}
