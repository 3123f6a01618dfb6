/*
 * Same wheel as its parent, but listeners receive the area.WheelView overload of onChanged.
 */
package com.lanlato.common.widget.wheel.area;

import android.content.Context;
import android.util.AttributeSet;

import com.lanlato.common.widget.wheel.OnWheelChangedListener;

/**
 * 省市区选择的滚轮，改变时回调 onChanged(area.WheelView, ...)
 */
public class WheelView extends com.lanlato.common.widget.wheel.WheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
