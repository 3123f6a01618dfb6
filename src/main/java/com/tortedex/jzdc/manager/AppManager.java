/*
 * Keeps every registered Activity in one static stack, in the order added.
 */
package com.tortedex.jzdc.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈，销毁时出栈
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后入栈的）Activity，栈为空时返回 null
     */
    public static Activity currentActivity() {
        // lastElement is the most recently added Activity still in the stack.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 栈中指定类的 Activity，没有时返回 null
     */
    public static Activity getBaseActivity(Class<?> cls) {
        // Iteration runs from the bottom, so with two instances of the class the earliest added is
        // returned; matching uses the exact class, not subclasses.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
