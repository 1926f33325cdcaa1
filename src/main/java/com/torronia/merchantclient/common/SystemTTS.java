/*
 * Wraps the platform TextToSpeech engine and local notifications in one lazily created singleton
 * tied to the application context. The constructor starts the engine asynchronously, and init then
 * sets the default locale, pitch and rate, clearing isSupport if the language is missing or
 * unsupported. play(String) queues one message, while play() walks speakData from currentIndex and
 * speaks the next entry each time the previous one finishes. showNotification posts a notification
 * whose content intent reaches LocalNotificationReceiver with the notification id; stop and
 * destroy halt or release the engine.
 */
package com.torronia.merchantclient.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.widget.Toast;

import com.torronia.merchantclient.R;
import com.torronia.merchantclient.receiver.LocalNotificationReceiver;
import com.torronia.resource.ConstantUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 系统TTS封装类，采用单例模式
 */

public class SystemTTS {

    private static final String TAG = "torronia_merchant";

    private static SystemTTS singleton;
    private TextToSpeech textToSpeech;
    /**
     * Starts true, so play calls made before init runs are not refused; only init sets it false.
     */
    private boolean isSupport = true;
    private Context mContext;
    /**
     * play() reads entries at currentIndex and clears the list once the index runs past the end.
     */
    private ArrayList<String> speakData = new ArrayList<>();//播报的数据
    private int currentIndex = 0;// 当前播报位置
    private static final String CHANNEL_ID = "com.torronia.merchantclient";// 通知渠道ID
    /**
     * Starts at 0 and grows by one per notification, so ids within one process do not repeat.
     */
    private int nextNotifyId = 0;// 通知ID，自增，唯一

    private SystemTTS(Context context) {
        // Keeps the application context, because the singleton lives as long as the process.
        mContext = context.getApplicationContext();
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Runs when the engine is bound, which can be after getInstance returns; until
                // then the language is not set.
                init(status);
            }
        });
    }

    public static SystemTTS getInstance(Context context) {
        if (singleton == null) {
            synchronized (SystemTTS.class) {
                if (singleton == null) {
                    singleton = new SystemTTS(context);
                }
            }
        }
        return singleton;
    }

    private void init(int status) {
        if (status == TextToSpeech.SUCCESS) {
            Log.d(TAG, "TextToSpeech初始化成功");
            int result = textToSpeech.setLanguage(Locale.getDefault());
            textToSpeech.setPitch(1.0f);
            textToSpeech.setSpeechRate(1.0f);
            // Either result means speech in the default locale cannot work, so later play calls
            // show a toast instead of speaking.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                isSupport = false;
            }
        } else {
            Log.d(TAG, "TextToSpeech初始化失败：" + status);
        }
    }

    /**
     * 设置声调
     */
    public void setPitch(float pitch) {
        if (textToSpeech != null) {
            textToSpeech.setPitch(pitch);
        }
    }

    /**
     * 设置语速
     */
    public void setSpeechRate(float rate) {
        if (textToSpeech != null) {
            textToSpeech.setSpeechRate(rate);
        }
    }

    public void play() {
        // An index outside the list resets playback: index 0, empty list, engine stopped. For
        // example, with two entries, finishing index 1 makes onDone raise it to 2. The next call
        // sees 2 >= 2 and resets.
        if (speakData == null || currentIndex < 0 || currentIndex >= speakData.size()) {
            currentIndex = 0;
            speakData.clear();
            stop();
            return;
        }
        if (!isSupport) {
            Toast.makeText(mContext, "暂不支持", Toast.LENGTH_SHORT).show();
            return;
        }
        if (textToSpeech != null) {
            Log.d(TAG, "当前播报currentIndex：" + currentIndex + " 语音：" + speakData.get(currentIndex));
            textToSpeech.speak(speakData.get(currentIndex), TextToSpeech.QUEUE_ADD, null, null);
            // Set after speak, and it replaces any listener set earlier, including the one from
            // play(String). onDone advances the index and calls play() again, which chains the
            // entries.
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    Log.d(TAG, "开始播报：" + utteranceId);
                }

                @Override
                public void onDone(String utteranceId) {
                    Log.d(TAG, "播报结束：" + utteranceId);
                    currentIndex++;
                    play();
                }

                @Override
                public void onError(String utteranceId) {
                    Log.d(TAG, "播报错误：" + utteranceId);
                }
            });
        }
    }

    /**
     * Does not touch speakData or currentIndex, and its listener only logs, so it stops any
     * chaining that play() had set up.
     */
    public void play(String msg) {
        if (!isSupport) {
            Toast.makeText(mContext, "暂不支持", Toast.LENGTH_SHORT).show();
            return;
        }
        if (textToSpeech != null) {
            // QUEUE_ADD appends behind speech already in progress, so messages arriving in a row
            // are spoken in order.
            textToSpeech.speak(msg, TextToSpeech.QUEUE_ADD, null, null);

            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    Log.d(TAG, "开始播报：" + utteranceId);
                }

                @Override
                public void onDone(String utteranceId) {
                    Log.d(TAG, "播报结束：" + utteranceId);

                }

                @Override
                public void onError(String utteranceId) {
                    Log.d(TAG, "播报错误：" + utteranceId);
                }
            });
        }
    }

    public void showNotification(Context context, String title, String message) {
        // Post-increment, so the first notification gets id 0 and the next gets 1.
        int notifyId = nextNotifyId++;// ID自增，每一次通知展示一条，防重ID
        // 取消通知的PendingIntent
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.setAction(ConstantUtil.CANCEL_NOTIFICATION_ACTION);
        intent.putExtra("notificationId", notifyId);
        // The request code comes from the current time cast to int, so calls made in different
        // milliseconds get separate PendingIntents instead of overwriting each other's extras.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(context);
        // From API 26 the builder must name a channel; the channel is created further down, before
        // notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, CHANNEL_ID);
        }
        // PRIORITY_MAX applies below API 26. From API 26 the channel importance governs instead.
        builder.setSmallIcon(R.mipmap.icon_app)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app))
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentIntent(cancelIntent)
                //声音，振动，呼吸灯
                .setDefaults(Notification.DEFAULT_ALL);


        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call is allowed; an existing channel with this id
            // keeps its importance and other user settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setDescription(context.getString(R.string.app_name));
            notifyManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        // Replaces the DEFAULT_ALL value set on the builder, so the posted notification carries
        // only the default-sound flag.
        notification.defaults = Notification.DEFAULT_SOUND;//加上声音
        // Each id is new, so notifications stack instead of replacing one another.
        notifyManager.notify(notifyId, notification);
    }
    public void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

    }

    /**
     * Stops speech and shuts the engine down, but singleton stays set, so later getInstance calls
     * return this same instance.
     */
    public void destroy() {
        stop();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }
}
