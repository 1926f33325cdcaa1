/*
 * Null-safe text checks, a digits-only test and number formatting.
 */
package com.ry.common.utils.tools;

import java.text.DecimalFormat;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null，或转成文本后去掉空白为空
     */
    public static boolean empty(Object o) {
        // Works on any object through toString; trim strips spaces and control characters.
        return o == null || o.toString().trim().length() == 0;
    }

    public static boolean notEmpty(Object o) {
        return !empty(o);
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumeric(String str) {
        // ASCII digits only and at least one, so "", "-1" and "1.5" are all false.
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 按格式输出数字，如 decimalFormat(12.5, "0.00") 为 "12.50"
     */
    public static String decimalFormat(double value, String pattern) {
        // DecimalFormat rounds half-even by default: 0.125 with "0.00" gives "0.12".
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * value为空时返回默认值
     */
    public static String doEmpty(String value, String defaultValue) {
        return empty(value) ? defaultValue : value;
    }
}
