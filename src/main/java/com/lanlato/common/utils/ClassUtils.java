/*
 * Static helpers that run a callback after a delay through a Handler, call methods by name through
 * reflection, and adjust Dalvik VMRuntime heap settings reflectively. Every reflective helper
 * catches its checked failures, prints the stack trace and carries on, reporting failure as a null
 * or false result or not at all.
 */
package com.lanlato.common.utils;

import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassUtils {

    public interface ICallback{
        void onDelayedCall();
    }

    public static void postDelayed(int delayTime,ICallback callback){
        // new Handler() binds to the current thread's Looper, so this must be called on a thread
        // that has one, and the callback runs on that thread after delayTime milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDelayedCall();
            }
        },delayTime);
    }

    /**
     * 反射调用方法（无参数）
     *
     * @param obj
     *            目标类(对象)
     * @param methodName
     *            方法名
     * @return 方法返回值
     */
    public static Object getMethod(Object obj, String methodName) {
        Object value = null;
        try {
            // getDeclaredMethod finds only no-argument methods declared on the object's own
            // runtime class, not inherited ones; no setAccessible call is made, and any failure,
            // including a null obj, yields null, as does a void method.
            Method method = obj.getClass().getDeclaredMethod(methodName);
            value = method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 反射调用方法
     *
     * @param obj
     *            目标类(对象)
     * @param methodName
     *            方法名
     * @param objects
     *            参数（无参数则传<code>null</code>）
     */
    public static boolean setMethod(Object obj, String methodName, Object... objects) {
        try {
            // Parameter types come from the arguments' runtime classes and must match the
            // declaration exactly, so an Integer argument will not find a method taking int; a
            // null argument throws here and the call returns false.
            Class[] args = getParamsClassTypes(objects);
            Method method = obj.getClass().getDeclaredMethod(methodName, args);
            method.setAccessible(true);
            method.invoke(obj, objects);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取参数的类型
     *
     * @param objects
     * @return
     */
    private static Class[] getParamsClassTypes(Object[] objects) {
        // A null array stays null, which getDeclaredMethod treats as no parameters.
        if (objects == null) {
            return null;
        } else {
            int i = 0;
            Class[] args = new Class[objects.length];
            for (Object object : objects) {
                args[i++] = object.getClass();
            }
            return args;
        }
    }

    /**
     * 设置虚拟机最小堆大小
     *
     * @param size
     */
    public static void setMinimumHeapSize(long size) {
        try {
            Class vmRuntimeClass = Class.forName("dalvik.system.VMRuntime");
            Method getRt = vmRuntimeClass.getMethod("getRuntime");
            // getRuntime is static, so invoke receives null as its target.
            Object vmRt = getRt.invoke(null);
            if (vmRt == null) {
                System.err.println("obj is null");
            } else {
                System.out.println(vmRt.getClass().getName());
                // Missing classes or methods and failures inside the call are printed and
                // swallowed; unchecked exceptions other than IllegalArgumentException are not
                // caught.
                vmRt.getClass().getMethod("setMinimumHeapSize", new Class[]{Long.TYPE}).invoke(vmRt, new Object[]{Long.valueOf(size)});
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置虚拟机堆利用率目标
     *
     * @param target
     */
    public static void setTargetHeapUtilization(float target) {
        try {
            Class vmRuntimeClass = Class.forName("dalvik.system.VMRuntime");
            Method getRt = vmRuntimeClass.getMethod("getRuntime");
            Object vmRt = getRt.invoke(null);
            if (vmRt == null) {
                System.err.println("obj is null");
            } else {
                System.out.println(vmRt.getClass().getName());
                vmRt.getClass().getMethod("setTargetHeapUtilization", new Class[]{Float.TYPE}).invoke(vmRt, new Object[]{Float.valueOf(target)});
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
