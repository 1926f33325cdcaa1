/*
 * Generic request callback whose error path carries a numeric code with a typed payload, besides a
 * plain message.
 */
package com.ry.common.utils.network.callback;

public interface ResponseErrorMsgCallBack<T> {
    void onStart();

    void onCompleted();

    void onSuccess(T t);

    void onErrorData(int code, T data);

    void onError(String msg);
}
