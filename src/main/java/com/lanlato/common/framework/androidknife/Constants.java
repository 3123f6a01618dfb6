/*
 * Keeps one process-wide Context behind a weak reference, so tools can reach it without keeping it
 * alive.
 */
package com.lanlato.common.framework.androidknife;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * AndroidKnife 各工具使用的 Context（弱引用，不阻止回收）
 */
public class Constants {
    private static WeakReference<Context> contextRef;

    public static void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static Context getContext() {
        // Null both before setContext is called and after the referenced Context has been
        // collected.
        return contextRef == null ? null : contextRef.get();
    }
}
