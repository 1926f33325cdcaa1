/*
 * Bolds a leading part of a string as a SpannableString.
 */
package com.ry.common.utils.tools;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * 富文本工具类
 */
public class SpannableUtil {

    /**
     * 前n个字符加粗
     */
    public static SpannableString changeTextStartByBoldStyle(String text, int n) {
        SpannableString spannable = new SpannableString(text);
        // n is capped at the text length, so n = 10 on "Total" bolds all five letters; n must not
        // be negative.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(n, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
