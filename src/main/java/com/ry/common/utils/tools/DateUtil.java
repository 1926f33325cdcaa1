/*
 * Formats dates with Locale.CHINA, building a new SimpleDateFormat on each call since that class
 * is not thread-safe.
 */
package com.ry.common.utils.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * yyyyMMdd 转为显示用的 yyyy-MM-dd，无法解析时原样返回
     */
    public static String formatStr(String yyyyMMdd) {
        try {
            // Parsing is lenient, so an out-of-range month or day rolls over instead of failing,
            // and characters after the parsed digits are ignored.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(yyyyMMdd));
        } catch (ParseException e) {
            return yyyyMMdd;
        }
    }

    public static String date2Str(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
