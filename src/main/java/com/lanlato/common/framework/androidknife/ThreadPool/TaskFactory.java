/*
 * Wraps action callbacks into Runnables for TaskExecutor. The combined tasks run the background
 * step on the pool thread that executes them, then post a UI Runnable to the supplied main
 * Handler, with the background result as the UI parameter. The cancel flag is read when a combined
 * task runs, but for the plain background Runnable it is read only when the Runnable is built.
 */
package com.lanlato.common.framework.androidknife.ThreadPool;

import android.os.Handler;

import com.lanlato.common.framework.androidknife.utils.BackgroundAction;
import com.lanlato.common.framework.androidknife.utils.SimpleBackgroundAction;
import com.lanlato.common.framework.androidknife.utils.SimpleUiAction;
import com.lanlato.common.framework.androidknife.utils.UiAction;

/***
 * 将传入的操作转换为可执行的任务
 */

public class TaskFactory {

    /**
     * 后台任务
     */
    public static <P, R> Runnable getRunnable(final BackgroundAction<P, R> backgroundAction, final P p) {
        // Cancellation is checked once here, at build time, and null is returned instead of a
        // task; an action canceled after this point still runs.
        if (backgroundAction == null || backgroundAction.isCanceled()) {
            return null;
        }
        return new Runnable() {
            @Override
            public void run() {
                backgroundAction.doInBackground(p);
            }
        };
    }

    /**
     * UI任务
     */
    public static <T> Runnable getRunnable(final UiAction<T> uiAction, final T t) {
        // A null action yields a null Runnable, not a no-op one.
        if (uiAction == null) { return null; }
        return new Runnable() {
            @Override
            public void run() {
                uiAction.doInUI(t);
            }
        };
    }

    /**
     * 后台+UI任务
     */
    public static <P, R> Runnable getBgAndUiTask(final Handler mainHandler,
                                                 final BackgroundAction<P, R> backgroundAction, final UiAction<R> uiAction, final P p) {
        return new Runnable() {
            @Override
            public void run() {
                // Stays null when the action is missing or canceled, so the UI step then receives
                // null as its parameter.
                R result = null;
                if (backgroundAction != null && !backgroundAction.isCanceled()) {
                    result = backgroundAction.doInBackground(p);
                }
                // Posting hands the result to the main thread, so doInUI starts only after
                // doInBackground has returned on this pool thread.
                mainHandler.post(TaskFactory.getRunnable(uiAction, result));
            }
        };
    }

    /**
     * 不带参数的后台+UI任务
     * @param mainHandler 主线程Handler
     * @param simpleBgAction SimpleBackgroundAction
     * @param simpleUiAction SimpleUiAction
     * @return 任务用于提交
     */
    public static Runnable getBgAndUiTask(final Handler mainHandler,
                                          final SimpleBackgroundAction simpleBgAction, final SimpleUiAction simpleUiAction) {
        return new Runnable() {
            @Override
            public void run() {
                if (simpleBgAction != null && !simpleBgAction.isCanceled()) {
                    simpleBgAction.doInBackground();
                }
                // The UI step is posted even when the background step was skipped because it was
                // canceled.
                if (simpleUiAction != null) {
                    mainHandler.post(TaskFactory.getRunnable(simpleUiAction));
                }
            }
        };
    }
    /**
     * SimpleUiAction
     */
    public static Runnable getRunnable(final SimpleUiAction simpleUiAction) {
        // This method has no null check; the combined task above checks simpleUiAction before
        // calling it.
        return new Runnable() {
            @Override
            public void run() {
                simpleUiAction.doInUI();
            }
        };
    }

}
