/*
 * Android Service that can build a small floating overlay from the net_float layout and attach it
 * to the WindowManager at the top center of the screen. createFloatView sets the window
 * parameters, inflates the layout, adds it to the window manager and then measures it. The service
 * refuses binding.
 */
package com.ry.common.utils.network.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ry.common.utils.R;

public class FloatingService extends Service {
    private WindowManager.LayoutParams wmParams;
    private LinearLayout mFloatLayout;
    private WindowManager mWindowManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind means clients cannot bind to this service.
        return null;
    }

    /**
     * 创建悬浮球
     */
    private void createFloatView() {
        // The window type is TYPE_PHONE, which needs the draw-over-other-apps permission; without
        // it the addView call below throws.
        wmParams = new WindowManager.LayoutParams();
        Application application = getApplication();
        mWindowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);

        //设置window type
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //调整悬浮窗显示的停靠位置为顶部居中
        wmParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        // x and y are offsets from the gravity anchor, so 0,0 places the view exactly at the top
        // center.
        wmParams.x = 0;
        wmParams.y = 0;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT sizes the window to fit the inflated layout.
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Inflating with a null parent drops the root's own layout params, so wmParams alone
        // supplies size and position.
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.net_float, null);

        //添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);

        // Measuring with UNSPECIFIED specs lets the layout report its natural size, which
        // getMeasuredWidth and getMeasuredHeight can then return.
        mFloatLayout.measure(View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
    }
}
