package com.lanlato.common.utils;

/**
 * 数组工具类
 */
public class ArrayUtils {
    /**
     * 判断数组是否为空
     *
     * @param <V> 数组类型
     * @param values 数组
     * @return true 为空，否则为false
     */
    public static <V> boolean isEmpty(V[] values) {
        return values == null || values.length == 0;
    }

    /**
     * 获取元素的上一个元素
     *
     * @param <V>           元素类型
     * @param values        数组
     * @param item          元素
     * @param defaultValue  默认值
     * @param circulate     循环
     * @return              上一个元素
     */
    public static <V> V getLast(V[] values, V item, V defaultValue, boolean circulate) {
        // Null or empty arrays return defaultValue. The item is matched with ObjectUtils.isEquals,
        // and only its first occurrence counts when it appears more than once. Example: for [a, b,
        // c] and item a, the result is c when circulate is true, otherwise defaultValue.
        if (isEmpty(values)) {
            return defaultValue;
        } else {
            int index = -1;

            // 获取item所在数组的索引值
            int i = 0;
            // Linear search that stops at the first match; index stays -1 if nothing matches.
            while (true) {
                if (i < values.length) {
                    if (ObjectUtils.isEquals(item, values[i])) {
                        index = i;
                        break;
                    }
                    ++i;
                    continue;
                }
                break;
            }

            // 不存在
            if (index == -1) {
                return defaultValue;
            }

            // 存在,但已经是第一个元素
            if (index == 0) {
                // 不循环返回默认值
                if (!circulate) {
                    return defaultValue;
                }
                // 循环，返回数组的最后一个元素
                return values[values.length - 1];
            }

            // 存在,但已经不是第一个元素
            --index;
            return values[index];
        }
    }

    /**
     * 获取元素的下一个元素
     *
     * @param <V>           元素类型
     * @param values        数组
     * @param item          元素
     * @param defaultValue  默认值
     * @param circulate     循环
     * @return              下一个元素
     */
    public static <V> V getNext(V[] values, V item, V defaultValue, boolean circulate) {
        // Same rules as getLast, mirrored: for [a, b, c] and item c, the result is a when
        // circulate is true, otherwise defaultValue.
        if (isEmpty(values)) {
            return defaultValue;
        } else {
            int index = -1;

            // 获取item所在数组的索引值
            int i = 0;
            while (true) {
                if (i < values.length) {
                    if (ObjectUtils.isEquals(item, values[i])) {
                        index = i;
                        break;
                    }
                    ++i;
                    continue;
                }
                break;
            }

            // 不存在
            if (index == -1) {
                return defaultValue;
            }

            // 存在,但已经是最后一个元素
            if (index == values.length - 1) {
                // 不循环返回默认值
                if (!circulate) {
                    return defaultValue;
                }
                // 循环，返回数组的第一个元素
                return values[0];
            }

            // 存在,但已经不是最后一个元素
            ++index;
            return values[index];
        }
    }

    /**
     * 获取元素的上一个元素
     *
     * @param <V>           元素类型
     * @param values        数组
     * @param item          元素
     * @param circulate     循环
     * @return              上一个元素
     */
    public static <V> V getLast(V[] values, V item, boolean circulate) {
        // With a null default, a missing item and a null neighbour both return null and cannot be
        // told apart.
        return getLast(values, item, null, circulate);
    }

    /**
     * 获取元素的下一个元素
     * @param <V>           元素类型
     * @param values        数组
     * @param item          元素
     * @param circulate     循环
     * @return              下一个元素
     */
    public static <V> V getNext(V[] values, V item, boolean circulate) {
        return getNext(values, item, null, circulate);
    }

    /**
     * 获取元素的上一个元素
     *
     * @param values        数组
     * @param item          元素
     * @param defaultValue  默认值
     * @param circulate     循环
     * @return              上一个元素
     */
    public static long getLast(long[] values, long item, long defaultValue, boolean circulate) {
        // Unlike the object overload, an empty primitive array throws instead of returning
        // defaultValue, and a null array throws NullPointerException here.
        if (values.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        // The values go through the generic search as Long objects; item and defaultValue are
        // boxed, and the element found is unboxed on return.
        return getLast(ObjectUtils.transformLongArray(values), item, defaultValue, circulate);
    }

    /**
     * 获取元素的下一个元素
     *
     * @param values        数组
     * @param item          元素
     * @param defaultValue  默认值
     * @param circulate     循环
     * @return              下一个元素
     */
    public static long getNext(long[] values, long item, long defaultValue, boolean circulate) {
        if (values.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(values), item, defaultValue, circulate);
    }

    /**
     * 获取元素的上一个元素
     *
     * @param values        数组
     * @param item          元素
     * @param defaultValue  默认值
     * @param circulate     循环
     * @return              上一个元素
     */
    public static int getLast(int[] values, int item, int defaultValue, boolean circulate) {
        if (values.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        // The values go through the generic search as Integer objects; item and defaultValue are
        // boxed, and the element found is unboxed on return.
        return getLast(ObjectUtils.transformIntArray(values), item, defaultValue, circulate);
    }

    /**
     * 获取元素的下一个元素
     *
     * @param values        数组
     * @param item          元素
     * @param defaultValue  默认值
     * @param circulate     循环
     * @return              下一个元素
     */
    public static int getNext(int[] values, int item, int defaultValue, boolean circulate) {
        if (values.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(values), item, defaultValue, circulate);
    }
}
