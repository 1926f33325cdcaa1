/*
 * Listener told when network connectivity is gained or lost; NetWorkRefreshServiceImpl calls it
 * when its local broadcasts arrive.
 */
package com.ry.common.utils.network.callback;

public interface NetWorkCallBack {

    void connected();

    void disconnected();
}
