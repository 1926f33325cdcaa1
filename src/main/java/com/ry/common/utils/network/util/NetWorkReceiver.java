/*
 * Reacts to connectivity changes reported by the base receiver. On both connect and disconnect it
 * asks the routed NetWorkRefreshService to register the network again, then sends a local
 * broadcast whose action says which change happened. GPRS and Wi-Fi specific callbacks do nothing.
 */
package com.ry.common.utils.network.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.service.NetWorkRefreshService;
import com.ry.common.utils.tools.Connectivities;
import com.torronia.resource.PathConstant;

public class NetWorkReceiver extends Connectivities.ConnectivityChangeReceiver {

    /**
     * Set in init and used as the LocalBroadcastManager context, so init must run before either
     * connection callback fires.
     */
    private Context mContext;

    @Override
    protected void onDisconnected() {
        ARouter.getInstance().navigation(NetWorkRefreshService.class).registerNetWork();
        Intent intent = new Intent(PathConstant.DISCONNECED_NET_ACTION);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }

    @Override
    protected void onConnected() {
        ARouter.getInstance().navigation(NetWorkRefreshService.class).registerNetWork();
        Intent intent = new Intent(PathConstant.NET_WORK_ACTION);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }

    @Override
    protected void onGprsConnected() {

    }

    @Override
    protected void onWifiConnected() {

    }

    @Override
    protected void init(Context context) {
        this.mContext = context;
    }
}
