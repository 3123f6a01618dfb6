/*
 * Defines a background task that takes no input and returns no result, and carries a cancel flag
 * that callers set with cancel and read with isCanceled.
 */
package com.lanlato.common.framework.androidknife.utils;

/**
 * 同{@link com.lanlato.common.framework.androidknife.utils.BackgroundAction}相似,不需要向UI线程传递任何信息或数据
 */
public abstract class SimpleBackgroundAction {
    /**
     * Starts false, and only cancel changes it; the class only records the request and does not
     * stop doInBackground by itself.
     */
    private boolean canceled;

    /**
     * 利用此方法提前结束掉后台任务
     * @param cancel 是否取消后台任务
     */
    public void cancel(boolean cancel) {
        canceled = cancel;
    }

    /**
     * 判断后台任务是否已经被取消
     * @return 被取消返回true,否则返回false
     */
    public boolean isCanceled() {
        return canceled;
    }
    /**
     * 后台任务方法,在子线程中运行
     */
    public abstract void doInBackground();

}
