/*
 * Validates strings: a mobile number must be 1 followed by exactly ten more digits 0-9. A string
 * is empty only when it is null or has length zero, so spaces count as text.
 */
package com.briladex.vic.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验工具
 */
public class StringVerifyUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isValidMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * null或空字符串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
