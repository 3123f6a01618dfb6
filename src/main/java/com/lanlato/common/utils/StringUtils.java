/*
 * String tests for blank and for digits-only content, each giving a defined answer for null.
 */
package com.lanlato.common.utils;

public class StringUtils {

    /**
     * null 或只有空白字符时返回 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 全部由数字组成时返回 true
     */
    public static boolean isNumeric(String str) {
        // matches needs the whole string to be ASCII digits, so an empty string or a sign gives
        // false.
        return str != null && str.matches("[0-9]+");
    }
}
