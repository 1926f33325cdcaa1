/*
 * Holds one integer comparison, isBigger, which is true only when the first argument is strictly
 * greater, so equal values give false.
 */
package com.torronia.merchantclient.common;

/**
 * 数字工具类
 */

public class NumberUtil {

    /**
     *判断num1是否比num2大
     */
    public static boolean isBigger(int num1, int num2) {
        return num1 > num2;
    }
}
