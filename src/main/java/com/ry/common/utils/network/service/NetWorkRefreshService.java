/*
 * ARouter provider for connectivity broadcasts: register and unregister a receiver, and set the
 * NetWorkCallBack it notifies.
 */
package com.ry.common.utils.network.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ry.common.utils.network.callback.NetWorkCallBack;

public interface NetWorkRefreshService extends IProvider {
    void registerNetWork();

    void unRegisterNetWork();

    void setConnectedListener(NetWorkCallBack callBack);
}
