package com.lanlato.common.framework.androidknife.utils;

/**
 * 允许子线程中利用此类将子线程的一些数据或信息传递到UI线程中去
 *
 * @param <P> 需要传递的数据或信息的类型
 * @param <R> 需要返回的数据或信息的类型
 * @attention P和R有可能未被使用,为空类型将在使用点将类型设为Object或Void来处理
 */
public abstract class BackgroundAction<P, R> {
    /**
     * Plain flag: cancel(true) records a request, and cancel(false) clears it again, so a cancel
     * can be undone.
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
     * 后台任务方法,在子线程中运行,param为使用者自定义的参数,返回值为回调给UI线程的数据
     * @param param
     */
    public abstract R doInBackground(P param);
}
