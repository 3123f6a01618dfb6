/*
 * Holds a list for a wheel and turns each item into display text with String.valueOf, plus a text
 * size in sp that the wheel reads when the adapter is bound.
 */
package com.lanlato.common.widget.wheel;

import android.content.Context;

import java.util.List;

/**
 * 滚轮的数据：每项显示 toString() 的文字
 */
public class ArrayWheelAdapter<T> {
    protected final Context context;
    private final List<T> items;
    private int textSize = 18;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItemText(int index) {
        // String.valueOf shows a null item as the text null rather than throwing.
        return String.valueOf(items.get(index));
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * 文字大小（sp）
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
