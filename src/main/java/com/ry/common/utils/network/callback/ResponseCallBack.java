/*
 * Request lifecycle callback: start, completion, the raw OkHttp Response on success, or an error
 * message.
 */
package com.ry.common.utils.network.callback;

import okhttp3.Response;

/**
 * 接口回调
 */
public interface ResponseCallBack {
    void onStart();

    void onCompleted();

    void onSuccess(Response response);

    void onError(String msg);
}
