// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), which no registry serves.
// No push server: setAlias/addTags answer at once, successfully, through the app's
// JPushMessageReceiver (a broadcast to the app's own package); a run or test delivers a push by
// sending the same broadcast with EXTRA_TYPE TYPE_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Which callback the broadcast is for: one of the TYPE_ values. */
    public static final String EXTRA_TYPE = "cn.jpush.android.intent.EXTRA_TYPE";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_ALIAS = "alias";
    public static final String TYPE_TAGS = "tags";
    public static final String TYPE_IN_APP = "inapp";
    /** CustomMessage fields. */
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_EXTRA = "extra";
    /** JPushMessage fields (tags as a String ArrayList). */
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    /** NotificationMessage.inAppMsgContentBody */
    public static final String EXTRA_IN_APP_MSG_CONTENT_BODY = "inAppMsgContentBody";

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) Log.d(TAG, "init " + context.getPackageName());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.sendBroadcast(result(context, TYPE_ALIAS, sequence).putExtra(EXTRA_ALIAS, alias));
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        context.sendBroadcast(result(context, TYPE_TAGS, sequence).putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags)));
    }

    private static Intent result(Context context, String type, int sequence) {
        return new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_ERROR_CODE, 0)
                .putExtra(EXTRA_SEQUENCE, sequence);
    }
}
