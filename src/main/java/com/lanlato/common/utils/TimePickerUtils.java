/*
 * Shows a date dialog preset to today. When the user sets a date it is formatted as year-month-day
 * with zero padding, written into the given TextView, and then passed to the listener if one was
 * given.
 */
package com.lanlato.common.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择框，选中的日期（yyyy-MM-dd）写入 TextView
 */
public class TimePickerUtils {

    public interface PositiveListener {
        /**
         * Receives the same formatted string that was just written into the TextView.
         */
        void onPositiveClick(String time);
    }

    public static void showTimerDialog(Activity activity, TextView textView, String title) {
        // Same dialog, with only the TextView updated.
        showTimerDialog(activity, textView, title, null);
    }

    public static void showTimerDialog(Activity activity, final TextView textView, String title, final PositiveListener listener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, hence month + 1: month 0 and day 5 give the
                // -01-05 ending.
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                textView.setText(time);
                // The listener is optional; the TextView is always updated before it is called.
                if (listener != null) {
                    listener.onPositiveClick(time);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
