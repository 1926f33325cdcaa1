/*
 * Request callback for text responses: success gives the string, and failures give a code with
 * body text, or a message.
 */
package com.ry.common.utils.network.callback;

/**
 * 接口回调
 */
public interface ResponseStringCallBack {
    void onStart();

    void onCompleted();

    void onSuccess(String str);

    void onErrorData(int code, String data);

    void onError(String msg);
}
