/*
 * Receives JPush callbacks and forwards them. Custom messages go with their title to JPushUtils
 * for speech and a notification bar entry. Alias and tag operation results both go to the same
 * JPushUtils callback, and in-app message arrivals are only logged. Each callback obtains the
 * helper through JPushUtils.getInstance with the incoming context.
 */
package com.torronia.merchantclient.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.torronia.merchantclient.common.JPushUtils;
import com.torronia.merchantclient.common.SystemTTS;

/**
 * 继承JPushMessageReceiver，可以重写不同的方法，进行定制化的需求。
 */
public class RyJpushReceiver extends JPushMessageReceiver {
    private static final String TAG = "torronia_merchant";
    private SystemTTS systemTTS;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Logs the message body before forwarding it.
        Log.d(TAG, "onMessage:" + customMessage.message);
        //收到自定义消息之后，进行语音播报以及显示通知栏
        JPushUtils.getInstance(context).speechAndShowNotification(customMessage.message, customMessage.title);
    }



    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onAliasOperatorResult:" + jPushMessage.toString());
        JPushUtils.getInstance(context).onAliasOrTagsCallback(jPushMessage);
    }

    /**
     * Tag results take the same path as alias results, so a change to onAliasOrTagsCallback
     * affects both.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onTagOperatorResult:" + jPushMessage.toString());
        JPushUtils.getInstance(context).onAliasOrTagsCallback(jPushMessage);
    }

    @Override
    public void onInAppMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onInAppMessageArrived:" + notificationMessage.inAppMsgContentBody);
    }
}
