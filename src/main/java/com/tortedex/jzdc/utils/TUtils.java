/*
 * Creates the i-th generic argument of an object's superclass with its no-argument constructor.
 * For BaseFragment<HomePagePresenter, HomePageModel>, index 0 is HomePagePresenter and index 1 is
 * HomePageModel. An index out of range throws, because that exception is not caught.
 */
package com.tortedex.jzdc.utils;

import java.lang.reflect.ParameterizedType;

/**
 * 按父类的泛型参数创建 Presenter / Model
 */
public class TUtils {

    /**
     * 返回父类第 i 个泛型参数的新实例；父类没有泛型参数（raw）时返回 null
     */
    public static <T> T getT(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).newInstance();
        } catch (ClassCastException | InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
