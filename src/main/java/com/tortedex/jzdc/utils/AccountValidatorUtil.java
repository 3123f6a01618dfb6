/*
 * Checks that a string has an email address's shape; null gives false.
 */
package com.tortedex.jzdc.utils;

import java.util.regex.Pattern;

public class AccountValidatorUtil {
    /**
     * Needs at least one dot-ended domain label before a final label of two or more letters, so
     * "a@b" fails.
     */
    private static final String REGEX_EMAIL = "^([a-zA-Z0-9_\\-.]+)@([a-zA-Z0-9_\\-]+\\.)+[a-zA-Z]{2,}$";

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches(REGEX_EMAIL, email);
    }
}
