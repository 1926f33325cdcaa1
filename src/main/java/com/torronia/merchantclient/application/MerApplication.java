/*
 * Sets up the application process. onCreate stores the singleton reference first. Only in the main
 * process, whose name equals the package name, does it then set logging to NONE, start ARouter,
 * inject toolsService, take the shared-preferences wrapper from it and create the SystemTTS
 * singleton. getProcessName finds the current process name by matching this process id among the
 * running processes. A lifecycle listener counts started activities to detect moves between
 * foreground and background.
 */
package com.torronia.merchantclient.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.common.SystemTTS;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.service.ToolsService;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.util.List;

public class MerApplication extends MultiDexApplication {
    /**
     * Set in onCreate and null before it runs, so getInstance returns null if called earlier.
     */
    private static MerApplication instance;
    @Autowired
    ToolsService toolsService;
    /**
     * Assigned only in the main process and stays null in any other process.
     */
    private  ShareprefectUtils sharedPreferences;

    /**
     * The number of activities started but not yet stopped; zero means none is visible.
     */
    private int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(ConstantUtil.TAG, "MerApplication=" + getProcessName(this));
        // May be null when the process list is unavailable or has no match; equals then returns
        // false and the main-process setup is skipped.
        String processName = getProcessName(this);
        instance = this;

        // Secondary processes of the same app skip the router and TTS setup entirely.
        if (getPackageName().equals(processName)) {
            Logger.init(ConstantUtil.TAG).logLevel(LogLevel.NONE);
            //初始化路由
            ARouter.openDebug();
            ARouter.init(this);
            ARouter.getInstance().inject(this);
            sharedPreferences = toolsService.getSharePreferences();

            //全局TTS初始化
            SystemTTS.getInstance(getApplicationContext());
        }
    }

    public static MerApplication getInstance() {
        return instance;
    }

    public static String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            // Matches by process id, since the list covers every running process of this app.
            if (info.pid == android.os.Process.myPid()) {
                if(info.processName != null){
                    return info.processName;
                }
            }
        }
        return null;
    }

    private void saveXGPushToken(String token) {
        sharedPreferences.saveString(SPKeyUtil.XG_TOKEN_CACHE_KEY, token);
    }

    private void appToBackgroundListener() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity,
                    Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A change from 0 to 1 means the first activity became visible, so it is logged as
                // a move to the foreground.
                if(count == 0){
                    Logger.d(ConstantUtil.TAG+"onActivityStarted:"+"应用切换到前台");
                }
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                // Reaching 0 after the decrement means the last visible activity stopped. For
                // example, with A started (1), B started (2) and A stopped (1) nothing happens.
                // When B stops (0), the move is logged and the PathConstant.LOGIN_ACTIVITY route
                // is opened.
                if(count == 0){
                    Logger.d(ConstantUtil.TAG+"onActivityStarted:"+"应用切换到后台");
                    ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).navigation();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
