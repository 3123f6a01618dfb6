package com.lanlato.common.framework.androidknife.utils;

/**
 * Runs work on a background thread, then hands the result to a UI callback. The simple variants
 * carry no parameter and no result.
 */
public interface IThreadUtils {

    /**
     * 在子线程中处理完成想要的事后执行UI线程中的操作
     * @param simpleBackgroundAction
     * @see SimpleBackgroundAction
     * @see SimpleUiAction
     */
    void startSimpleBackgroundTask(SimpleBackgroundAction simpleBackgroundAction, SimpleUiAction simpleUiAction);
    /**
     * one of the simplify method {@link IThreadUtils#startSimpleBackgroundTask(SimpleBackgroundAction, SimpleUiAction)}
     * 移除了无用的UI回调，减少了一个类和一个参数
     * @param simpleBackgroundAction
     */
    void  startSimpleBackgroundTask(SimpleBackgroundAction simpleBackgroundAction);

    /**
     * 在子线程中处理完成想要的事后执行UI线程中的操作
     * @param backgroundAction
     * @see BackgroundAction
     * @see UiAction
     */
     <P, R> void startBackgroundTask(BackgroundAction<P, R> backgroundAction, UiAction<R> uiAction, P param);

}
