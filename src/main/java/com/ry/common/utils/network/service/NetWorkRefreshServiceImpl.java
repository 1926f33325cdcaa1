/*
 * ARouter provider that relays two in-process local broadcasts, a connected action and a
 * disconnected action from PathConstant, to a single NetWorkCallBack. init stores the Context,
 * registerNetWork creates a receiver and registers it with the LocalBroadcastManager, and
 * unRegisterNetWork removes it. The listener can be set before or after registering, because the
 * receiver reads the field only when a broadcast arrives.
 */
package com.ry.common.utils.network.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.ry.common.utils.network.callback.NetWorkCallBack;

@Route(path = PathConstant.NET_WORK_SERVICE)
public class NetWorkRefreshServiceImpl implements NetWorkRefreshService {
    private BroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private NetWorkCallBack mNetWorkCallBack;
    private Context mContext;

    @Override
    public void registerNetWork() {

        // Needs init to have run first, since getInstance uses the stored Context.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PathConstant.NET_WORK_ACTION);
        intentFilter.addAction(PathConstant.DISCONNECED_NET_ACTION);
        // Call once for each unRegisterNetWork: every call replaces the stored receiver, and
        // unRegisterNetWork removes only the latest one.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(PathConstant.NET_WORK_ACTION)) {
                    // With no listener set, the event is dropped.
                    if (mNetWorkCallBack != null) {
                        mNetWorkCallBack.connected();
                    }
                }
                if (intent.getAction().equals(PathConstant.DISCONNECED_NET_ACTION)) {
                    if (mNetWorkCallBack != null) {
                        mNetWorkCallBack.disconnected();
                    }
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void unRegisterNetWork() {
        // Does nothing if registerNetWork has never been called.
        if (mBroadcastReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void setConnectedListener(NetWorkCallBack callBack) {
        mNetWorkCallBack = callBack;
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
