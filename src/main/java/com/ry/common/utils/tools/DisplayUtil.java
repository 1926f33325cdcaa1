/*
 * Converts dp to px and back with the display density, reads the display width, and sets a
 * dialog's dim level.
 */
package com.ry.common.utils.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * 尺寸转换、窗口相关工具类
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 窗口宽度（px）
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 设置对话框背景变暗程度，0为不变暗
     */
    public static void setDimAmount(Dialog dialog, float dimAmount) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = dimAmount;
        // Written back with setAttributes so the window applies the new value.
        dialog.getWindow().setAttributes(lp);
    }
}
