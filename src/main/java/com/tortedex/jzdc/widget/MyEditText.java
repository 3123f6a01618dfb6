/*
 * An EditText that keeps the caret at the end of its text and swallows touch-downs that come too
 * soon after the previous one. lastTime links one onTouchEvent call to the next.
 */
package com.tortedex.jzdc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 防止快速点击的自定义editText
 */

public class MyEditText extends AppCompatEditText {

    /**
     * Time in ms of the last ACTION_DOWN seen, counting swallowed ones; it starts at 0, so the
     * first tap always passes.
     */
    private long lastTime = 0;
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终保持在文本末尾
        setSelection(getText().length());
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            long curTime = System.currentTimeMillis();
            // Only ACTION_DOWN is filtered; move and up events still reach super. lastTime also
            // moves on a swallowed tap, so taps less than 500 ms apart stay blocked. For example,
            // with downs at 1000, 1300 and 1700 ms, the last two are swallowed even though 700 ms
            // separate the first and the third.
            if (curTime - lastTime < 500) {
                lastTime = curTime;
                return true;
            }
            lastTime = curTime;
        }

        return super.onTouchEvent(event);
    }
}
