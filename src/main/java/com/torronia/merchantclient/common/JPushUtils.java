/*
 * Wraps the JPush service in a lazily created singleton bound to the context of the first caller.
 * init sets debug mode and starts the service. setAlias and addTags send requests with operation
 * code 0, and onAliasOrTagsCallback handles the result: it stores a successful alias in private
 * shared preferences, so setAlias can skip sending the same alias again. speechAndShowNotification
 * speaks a message through SystemTTS and shows it as a notification.
 */
package com.torronia.merchantclient.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.torronia.merchantclient.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送工具类
 */
public class JPushUtils {

    private static final String TAG = "JPushUtils";
    /**
     * Holds the context passed to the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    private Context context;
    private static final int OPERATION_CODE = 0;
    private static final String SP_NAME = "sp_rylife_merchant_client";
    private static final String SP_ALIAS = "sp_alias";
    private static JPushUtils instance;
    private static final int REPEAT_COUNT = 5;//重试次数
    /**
     * Counts timeouts since the last success and is reset only by errorCode 0. Once it reaches
     * REPEAT_COUNT, further timeouts send nothing more until a success resets it.
     */
    private int repeatCount = 0;//当前重试次数

    private JPushUtils(Context context) {
        this.context = context;
    }

    public static JPushUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (JPushUtils.class) {
                if (instance == null) {
                    instance = new JPushUtils(context);
                }
            }
        }
        return instance;
    }

    public void init(Boolean debugMode) {
        JPushInterface.setDebugMode(debugMode);
        JPushInterface.init(context);
    }

    /**
     * Speech and notification both run on the UI thread, whichever context the singleton keeps.
     */
    public void speechAndShowNotification(final String message, final String title) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // SystemTTS is created here only if the application has not already created it.
                SystemTTS systemTTS = SystemTTS.getInstance(context.getApplicationContext());
                systemTTS.setPitch(1.0f);
                systemTTS.setSpeechRate(1.0f);
                systemTTS.play(message);
                String showTitle;
                // A null or empty title falls back to the app name, so the notification always has
                // a title.
                if (title == null || title.isEmpty()) {
                    showTitle = context.getString(
                            R.string.app_name);
                } else {
                    showTitle = title;
                }
                systemTTS.showNotification(context,showTitle, message);
            }
        });
    }


    public void setAlias(String alias) {
        // A null or empty alias sends nothing; this also covers a timeout retry whose message
        // carries no alias.
        if (alias == null || alias.isEmpty()) {
            return;
        }
        String storedAlias = getStoredAlias();
        // A match with the alias saved by the last successful callback skips the network request.
        if (alias.equals(storedAlias)) {
            Log.d(TAG, "别名" + alias + "已设置，不再重复设置");
        } else {
            JPushInterface.setAlias(context, OPERATION_CODE, alias);
        }
    }

    /**
     * Code 0 stores the alias, 6001 and 6027 are only logged, and 6002 is a timeout that resends
     * up to REPEAT_COUNT - 1 times in a row.
     */
    public void onAliasOrTagsCallback(JPushMessage jPushMessage) {
        if (jPushMessage == null) {
            return;
        }
        int errorCode = jPushMessage.getErrorCode();
        if (errorCode == 0) {
            //tag/alias设置成功
            Log.d(TAG, "tag/alias设置成功。");
            repeatCount = 0;
            // storeAlias ignores a null or empty alias, so a successful tag-only callback leaves
            // the stored alias unchanged.
            storeAlias(jPushMessage.getAlias());
        } else if (errorCode == 6001) {
            //tag/alias参数不能为空！
            Log.w(TAG, "tag/alias参数不能为空！");
        } else if (errorCode == 6027) {
            //单个别名绑定设备个数超限（限制最高10个）！
            Log.w(TAG, "单个别名绑定设备个数超限（限制最高10个）！");
        } else if (errorCode == 6002) {
            //tag/alias设置超时！正在进行第几次重试。
            if (++repeatCount < REPEAT_COUNT) {
                Log.w(TAG, "tag/alias设置超时！正在进行第" + repeatCount + "次重试。");
                // A retry resends both alias and tags from the failed message; each call returns
                // early if its part is empty, and setAlias also skips an alias already stored.
                setAlias(jPushMessage.getAlias());
                addTags(jPushMessage.getTags());
            }
        }
    }

    /**
     * 存储别名
     */
    private void storeAlias(String alias){
        if(alias == null || alias.isEmpty()){
            return;
        }
        // apply writes asynchronously, so the stored value is visible to getStoredAlias at once
        // but reaches disk later.
        context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putString(SP_ALIAS,alias).apply();
    }

    /**
     * 获取存储的别名
     */
    private String getStoredAlias(){
        // Returns an empty string when nothing was stored yet.
        return context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getString(SP_ALIAS,"");
    }

    public void addTags(String ... tags) {
        if (tags == null || tags.length <= 0) {
            return;
        }
        // The set drops duplicates, so ("a", "b", "a") sends the two tags a and b.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < tags.length; i++) {
            set.add(tags[i]);
        }
        JPushInterface.addTags(context, OPERATION_CODE, set);
    }

    /**
     * For callers that already hold a set; it is passed on unchanged.
     */
    public void addTags(Set<String> set) {
        if (set == null || set.size() <= 0) {
            return;
        }
        JPushInterface.addTags(context, OPERATION_CODE, set);
    }
}
