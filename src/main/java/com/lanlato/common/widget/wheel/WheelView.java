/*
 * Wraps NumberPicker as a wheel. setViewAdapter loads the adapter's texts as displayed values over
 * the index range 0 to count - 1, and every value change, whether from scrolling or from
 * setCurrentItem, is passed with its old and new index to each registered listener.
 */
package com.lanlato.common.widget.wheel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器（在 NumberPicker 上显示适配器的各项）
 */
public class WheelView extends NumberPicker {
    protected final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's child views, including its text field, from taking focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChangingListeners(oldVal, newVal);
            }
        });
    }

    /**
     * NumberPicker 固定显示 3 项
     */
    public void setVisibleItems(int count) {
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        int count = adapter.getItemsCount();
        // At least one slot: an empty adapter gives a single blank entry, so the max value stays 0
        // instead of -1.
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = adapter.getItemText(i);
        }
        // The old array is dropped before the range changes, so it is never paired with the new
        // range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        // Wrapping is off so the wheel stops at the first and last items.
        setWrapSelectorWheel(false);
        // NumberPicker.setTextSize exists only from API 29, so older devices keep the default
        // size; the sp value is converted to pixels first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, adapter.getTextSize(), getResources().getDisplayMetrics()));
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return getValue();
    }

    /**
     * NumberPicker does not fire its own change listener for setValue, so this notifies directly,
     * and only when the value after clamping really differs.
     */
    public void setCurrentItem(int index) {
        int old = getValue();
        setValue(index);
        if (old != getValue()) {
            notifyChangingListeners(old, getValue());
        }
    }

    /**
     * Protected so the area subclass can override it and call the overload taking its own type.
     */
    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
