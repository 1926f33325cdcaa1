package com.ry.common.utils.network.subscriber;

import android.content.Context;

import com.ry.common.utils.network.exception.ExceptionHandle;

import rx.Subscriber;

/**
 * Base of the request subscribers: a failure is turned into a readable message and handed to
 * onError(String).
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public BaseSubscriber(Context context) {
    }

    protected abstract void onError(String message);

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e).message);
    }
}
