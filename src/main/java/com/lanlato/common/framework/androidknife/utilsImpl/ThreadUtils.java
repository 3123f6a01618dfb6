/*
 * Forwards background tasks and their callbacks to the shared TaskExecutor, which the private
 * constructor of this lazy singleton fetches once. Generic tasks carry a parameter into
 * doInBackground and their result to a UiAction; simple tasks carry no data.
 */
package com.lanlato.common.framework.androidknife.utilsImpl;

import com.lanlato.common.framework.androidknife.ThreadPool.TaskExecutor;
import com.lanlato.common.framework.androidknife.utils.BackgroundAction;
import com.lanlato.common.framework.androidknife.utils.IThreadUtils;
import com.lanlato.common.framework.androidknife.utils.SimpleBackgroundAction;
import com.lanlato.common.framework.androidknife.utils.SimpleUiAction;
import com.lanlato.common.framework.androidknife.utils.UiAction;

/**
 * 在线程中处理东西然后回到UI线程中处理显示UI的实现类
 *
 */
public class ThreadUtils implements IThreadUtils {
    private TaskExecutor executor;

    /**
     * 在子线程中执行后台任务,完成后执行UI线程中的操作
     * @param simpleBackgroundAction 后台任务
     * @see SimpleBackgroundAction
     * @see SimpleUiAction
     */
    @Override
    public void startSimpleBackgroundTask(SimpleBackgroundAction simpleBackgroundAction, SimpleUiAction simpleUiAction) {
        // simpleUiAction is passed through unchanged, including null from the one-argument
        // overload.
        executor.submitBackgroundForResult(simpleBackgroundAction, simpleUiAction);
    }

    @Override
    public <P, R> void startBackgroundTask(BackgroundAction<P, R> backgroundAction, UiAction<R> uiAction, P param) {
        // param is handed to the executor with the task, so backgroundAction receives it as
        // doInBackground's argument.
        executor.submitBackgroundForResult(backgroundAction, uiAction,param);
    }

    @Override
    public void startSimpleBackgroundTask(SimpleBackgroundAction simpleBackgroundAction) {

        // Delegates with a null UI callback for callers that need no step on the UI thread.
        startSimpleBackgroundTask(simpleBackgroundAction, null);
    }

    public static ThreadUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {

        public static ThreadUtils INSTANCE = new ThreadUtils();

    }

    private ThreadUtils() {
        // Fetched once here, so every call on this singleton submits to the same executor.
        executor = TaskExecutor.getInstance();
    }
}
