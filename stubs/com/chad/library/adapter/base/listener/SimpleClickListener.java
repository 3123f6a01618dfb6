// Stand-in for BaseRecyclerViewAdapterHelper 2.x SimpleClickListener: the base of this package's click listeners.
package com.chad.library.adapter.base.listener;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/*
 * How a click gets here: BaseQuickAdapter gives each row, and BaseViewHolder each child registered with
 * addOnClickListener/addOnLongClickListener, a plain View (long-)click listener, so a real tap and a
 * View.performClick()/performLongClick() take one path. That listener calls deliver(), which holds the
 * click as pending and hands the row's RecyclerView a synthetic ACTION_CANCEL through its public
 * onInterceptTouchEvent: RecyclerView first offers every event to the OnItemTouchListeners added with
 * addOnItemTouchListener, and those of the click's kind report it. Real touch events find nothing
 * pending, so each click is reported once; the cancel only resets RecyclerView's drag tracking.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public static final int ITEM_CLICK = 0, CHILD_CLICK = 1, CHILD_LONG_CLICK = 2;

    private static final class Click {
        final int kind, position;
        final BaseQuickAdapter adapter;
        final View view;
        boolean handled;

        Click(int kind, BaseQuickAdapter adapter, View view, int position) {
            this.kind = kind;
            this.adapter = adapter;
            this.view = view;
            this.position = position;
        }
    }

    private static Click pending;
    private final int kind;

    SimpleClickListener(int kind) {
        this.kind = kind;
    }

    /** Reports a click on view (row at data index position) to recyclerView's listeners of that kind; true if any took it. */
    public static boolean deliver(RecyclerView recyclerView, int kind, BaseQuickAdapter adapter, View view, int position) {
        Click click = new Click(kind, adapter, view, position), outer = pending;
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        pending = click;
        try {
            recyclerView.onInterceptTouchEvent(cancel);
        } finally {
            pending = outer;
            cancel.recycle();
        }
        return click.handled;
    }

    abstract void onClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Click click = pending;
        if (click != null && click.kind == kind && e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            click.handled = true;
            onClick(click.adapter, click.view, click.position);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
