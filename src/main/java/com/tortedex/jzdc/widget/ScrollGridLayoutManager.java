/*
 * A GridLayoutManager whose vertical scrolling depends on a flag that starts false, so a grid
 * using it does not scroll vertically until setScrollEnable(true) is called.
 */
package com.tortedex.jzdc.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 禁止竖直方向滑动的gridlayoutmanager
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    boolean isScrollEnable;

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the base class must allow vertical scrolling; horizontal scrolling is
        // not changed.
        return isScrollEnable && super.canScrollVertically();
    }

    public void setScrollEnable(boolean flag) {

        this.isScrollEnable = flag;
    }

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
