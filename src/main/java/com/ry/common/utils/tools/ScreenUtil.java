/*
 * Returns the display width in pixels from the resources' display metrics, which follows the
 * current orientation.
 */
package com.ry.common.utils.tools;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
