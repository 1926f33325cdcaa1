/*
 * Clears a shown notification when this broadcast arrives, using the id carried in the intent's
 * "notificationId" extra. Each step is logged.
 */
package com.torronia.merchantclient.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NotificationReceiver", "点击本地通知");
        // Without that extra nothing is cancelled. The 0 default is used only if the extra is
        // stored as a non-int value.
        if (intent != null && intent.hasExtra("notificationId")) {
            int notificationId = intent.getIntExtra("notificationId", 0);
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
            Log.d("NotificationReceiver", "清除通知栏notificationId：" + notificationId);
        }
    }
}
