/*
 * Shows short or long toasts through the Context given at construction, which each instance keeps
 * for its lifetime.
 */
package com.ry.common.utils.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    private Context mContext;

    public ToastUtils(Context context) {
        mContext = context;
    }

    public void showShort(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLong(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
}
