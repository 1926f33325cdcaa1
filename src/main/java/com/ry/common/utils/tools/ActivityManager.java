/*
 * Tracks activities in add order on a Stack; currentActivity returns the latest added one still
 * present.
 */
package com.ry.common.utils.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityManager {

    private final Stack<Activity> mActivityStack = new Stack<>();

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, so an activity added twice stays in once.
        mActivityStack.remove(activity);
    }

    /**
     * 栈顶（最后加入）的Activity，栈空时为null
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }
}
