/*
 * Forwards each scroll change to up to two optional listeners: the new vertical offset first, then
 * whether the view can scroll any further down. Either setter can be called at any time, and a
 * null listener is skipped.
 */
package com.tortedex.jzdc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll position and whether it has reached the bottom.
 */
public class BottomScrollView extends ScrollView {
    private OnScrollToBottomListener onScrollToBottomListener;
    private OnScrollListener onScrollListener;

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
        if (onScrollToBottomListener != null) {
            // canScrollVertically(1) is false once nothing is left below, so isBottom is then
            // true; content shorter than the view reports true on every change.
            onScrollToBottomListener.onScrollBottomListener(!canScrollVertically(1));
        }
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
