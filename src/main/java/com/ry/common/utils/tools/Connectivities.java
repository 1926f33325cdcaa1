/*
 * Hosts a receiver base that turns each connectivity broadcast into callbacks: init first, then
 * onConnected plus a Wi-Fi or mobile callback for a connected active network, or onDisconnected
 * otherwise.
 */
package com.ry.common.utils.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class Connectivities {

    /**
     * 监听CONNECTIVITY_ACTION：先init(context)，再按当前活动网络回调
     */
    public abstract static class ConnectivityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // init runs on every broadcast, before any callback, so subclasses can ready state
            // from the context each time.
            init(context);
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                onConnected();
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    onWifiConnected();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    onGprsConnected();
                }
            } else {
                // Also reached when the connectivity service is missing or no network is active.
                onDisconnected();
            }
        }

        protected abstract void init(Context context);

        protected abstract void onConnected();

        protected abstract void onDisconnected();

        protected abstract void onWifiConnected();

        protected abstract void onGprsConnected();
    }
}
