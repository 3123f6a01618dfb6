package com.lanlato.common.framework.androidknife.utils;

/**
 * 用于在子线程中执行完任务之后,回调到UI线程中<br>
 *
 * @param <T> 用于将数字、与子线程中共有的数据、或其他需要的数据传递到UI线程中
 */

public interface UiAction<T> {
    /**
     * t is whatever doInBackground returned. The shown tasks return null when a read, request or
     * parse fails.
     */
    void doInUI(T t);

}
