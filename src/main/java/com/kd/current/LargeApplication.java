/*
 * Stores the running Application in a static field and records the display's pixel width and
 * height once at process start, so any code can read them without a Context.
 */
package com.kd.current;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 应用入口：保存实例和屏幕宽高
 */
public class LargeApplication extends Application {

    private static LargeApplication largeApplication;
    //屏幕宽高（px）
    public static int mScreenWidth;
    public static int mScreenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getLargeApplication returns null until that has run; the sizes below
        // reflect the orientation at launch.
        largeApplication = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }

    public static LargeApplication getLargeApplication() {
        return largeApplication;
    }
}
