/*
 * Lazily created single instance that collects activities on a stack; addActivity pushes each one
 * on top.
 */
package com.kd.current.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈
 */
public class ActivityManager {

    private static ActivityManager activityManager;
    private Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
