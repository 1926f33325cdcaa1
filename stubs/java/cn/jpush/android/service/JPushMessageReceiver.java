// Stand-in for the JPush Android SDK (cn.jpush.android.service.JPushMessageReceiver): turns the
// JPushInterface.ACTION_RECEIVE_MESSAGE broadcast into the callback named by its EXTRA_TYPE.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Turns each broadcast into one of four empty callbacks by its EXTRA_TYPE; an unknown or missing
 * type does nothing, and absent tags give null. The SDK receiver has more callbacks, such as
 * onRegister, that this stub lacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(JPushInterface.EXTRA_TYPE);
        if (JPushInterface.TYPE_MESSAGE.equals(type)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.TYPE_ALIAS.equals(type)) {
            onAliasOperatorResult(context, jPushMessage(intent));
        } else if (JPushInterface.TYPE_TAGS.equals(type)) {
            onTagOperatorResult(context, jPushMessage(intent));
        } else if (JPushInterface.TYPE_IN_APP.equals(type)) {
            NotificationMessage message = new NotificationMessage();
            message.inAppMsgContentBody = intent.getStringExtra(JPushInterface.EXTRA_IN_APP_MSG_CONTENT_BODY);
            onInAppMessageArrived(context, message);
        }
    }

    private static JPushMessage jPushMessage(Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        return new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                tags == null ? null : new HashSet<>(tags),
                intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onInAppMessageArrived(Context context, NotificationMessage notificationMessage) {
    }
}
