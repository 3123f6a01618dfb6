/*
 * Adds and multiplies doubles through BigDecimals built from Double.toString, so 0.1 + 0.2 gives
 * 0.3 rather than 0.30000000000000004. retain formats a numeric string to two decimals, rounding
 * half up.
 */
package com.tortedex.jzdc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，避免 double 运算的精度误差
 */
public class DoubleUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 保留两位小数，如 "11.0" 得 "11.00"
     */
    public static String retain(String value) {
        // A string that is not a number makes the BigDecimal constructor throw
        // NumberFormatException. For example, "2.345" gives "2.35".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
