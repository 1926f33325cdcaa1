/*
 * Generic request callback: a typed result on success, an error code with the raw string body, or
 * a message.
 */
package com.ry.common.utils.network.callback;

/**
 * 接口回调
 */
public interface ResponseJsonCallBack<T> {
    void onStart();

    void onCompleted();

    void onSuccess(T t);

    void onErrorData(int code, String data);

    void onError(String msg);
}
