/*
 * Request callback that delivers a decoded Android Bitmap on success, with start, completion and
 * error-message hooks.
 */
package com.ry.common.utils.network.callback;

import android.graphics.Bitmap;

/**
 * 接口回调
 */
public interface ResponseImageCallBack {
    void onStart();

    void onCompleted();

    void onSuccess(Bitmap bitmap);

    void onError(String msg);
}
