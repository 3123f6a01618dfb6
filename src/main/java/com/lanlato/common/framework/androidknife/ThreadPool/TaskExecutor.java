/*
 * Singleton front end that turns background and UI actions into Runnables through TaskFactory and
 * dispatches them. Background work goes to the shared fixed ThreadPool, and UI work is posted to a
 * Handler on the main Looper. The result of a background action travels back through that Handler
 * to the paired UiAction, so doInUI runs on the main thread after doInBackground returns. The
 * overloads without a parameter forward to the generic ones with a null parameter.
 */
package com.lanlato.common.framework.androidknife.ThreadPool;

import android.os.Handler;
import android.os.Looper;

import com.lanlato.common.framework.androidknife.utils.BackgroundAction;
import com.lanlato.common.framework.androidknife.utils.SimpleBackgroundAction;
import com.lanlato.common.framework.androidknife.utils.SimpleUiAction;
import com.lanlato.common.framework.androidknife.utils.UiAction;

/**
 * 任务执行者
 */
public class TaskExecutor {

    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread whichever thread
     * submits it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {}

    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void submitBackground(BackgroundAction backgroundAction) {
        submitBackground(backgroundAction, null);
    }

    public <P, R> void submitBackground(BackgroundAction<P, R> backgroundAction, P p) {
        submitBackgroundForResult(backgroundAction, null, p);
    }

    /**
     * 异步执行后台任务，可选回调实现UI任务
     * @param backgroundAction need implement doInBackground() in sub thread.
     * @param uiAction need implement doInUI() in main thread.
     *  @param p parameter
     * @param <P> parameter type
     * @param <R> result type
     */
    public <P, R> void submitBackgroundForResult(BackgroundAction<P, R> backgroundAction, UiAction<R> uiAction, P p) {
        Runnable runnable = TaskFactory.getBgAndUiTask(mainHandler, backgroundAction, uiAction, p);
        ThreadPool.getThreadPool().submit(runnable);
    }

    public void submitUiAction(UiAction uiAction) {
        submitUiAction(uiAction, null);
    }

    /**
     * 在主线程执行
     * @param uiAction 需要实现doInUI
     * @param p 参数
     * @param <P> 参数类型
     */
    public <P> void submitUiAction(UiAction<P> uiAction, P p) {
        Runnable runnable = TaskFactory.getRunnable(uiAction, p);
        mainHandler.post(runnable);
    }

    /**
     * 异步执行后台任务，可选回调实现UI任务
     */
    public void submitBackgroundForResult(SimpleBackgroundAction simpleBgAction, SimpleUiAction simpleUiAction) {
        Runnable runnable = TaskFactory.getBgAndUiTask(mainHandler, simpleBgAction, simpleUiAction);
        ThreadPool.getThreadPool().submit(runnable);
    }

    /**
     * Created on the first getInstance call through class initialization, which the JVM performs
     * once and under a lock.
     */
    private static class InstanceHolder {
        private static TaskExecutor INSTANCE = new TaskExecutor();
    }

}
