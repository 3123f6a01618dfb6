/*
 * Lazily builds one shared fixed-size ExecutorService whose threads are named "AndroidKnife #1",
 * "#2" and so on. The thread count is read once, when InstanceHolder is first initialized.
 */
package com.lanlato.common.framework.androidknife.ThreadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池，默认初始有3个线程，使用getThreadPool(int)设置线程个数
 */
public class ThreadPool {

    private static int THREAD_NUMBER = 3; //默认的线程个数

    private ThreadPool() {}

    public static ExecutorService getThreadPool(int threadNumber) {
        // Takes effect only if this runs before any call has initialized InstanceHolder; after
        // that, the existing pool is returned unchanged.
        THREAD_NUMBER = threadNumber;
        return InstanceHolder.fixedExec;
    }

    public static ExecutorService getThreadPool() {
        return InstanceHolder.fixedExec;
    }

    private static class InstanceHolder {
        private static ExecutorService fixedExec = Executors.newFixedThreadPool(
                THREAD_NUMBER, 
                new ThreadFactory() {
                // Numbers threads from 1 in creation order.
                private final AtomicInteger mCount = new AtomicInteger(1);
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "AndroidKnife #" + mCount.getAndIncrement());
                }
            });
    }

}
