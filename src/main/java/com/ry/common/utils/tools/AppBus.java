/*
 * Otto bus whose myPost delivers on the main thread, posting directly there and queuing through a
 * main-looper Handler from any other thread.
 */
package com.ry.common.utils.tools;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * 事件总线，myPost总在主线程发送
 */
public class AppBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void myPost(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(event);
        } else {
            mHandler.post(() -> post(event));
        }
    }
}
