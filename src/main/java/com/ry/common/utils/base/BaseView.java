/*
 * Views expose a transformer binding RxJava streams to their lifecycle.
 */
package com.ry.common.utils.base;

import rx.Observable;

public interface BaseView {
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
