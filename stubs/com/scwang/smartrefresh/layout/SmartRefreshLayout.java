// Stand-in for SmartRefreshLayout 1.x SmartRefreshLayout: holds its content; autoRefresh() or pulling the
// content down from its top starts a refresh that calls the OnRefreshListener, until finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int pullToRefresh = DensityUtil.dp2px(60);
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh a moment later, so a listener set right after this call is the one called. */
    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        handler.postDelayed(this::notifyRefresh, 400);
        return true;
    }

    private void notifyRefresh() {
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        return this;
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && content() != null
                && e.getY() - downY > touchSlop && !content().canScrollVertically(-1);
    }

    /** While pulled, the content follows the finger at half speed; let go past 60dp, it refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float pull = Math.max(0, e.getY() - downY) / 2;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(pull);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content().animate().translationY(0);
                if (e.getActionMasked() == MotionEvent.ACTION_UP && pull >= pullToRefresh && !refreshing) {
                    refreshing = true;
                    notifyRefresh();
                }
                break;
        }
        return content() != null && !refreshing;
    }
}
