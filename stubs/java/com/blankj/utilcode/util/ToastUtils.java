// Stand-in for AndroidUtilCode's ToastUtils (com.blankj.utilcode.util): only what this app calls.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kd.current.LargeApplication;

/**
 * Shows a Toast with the application context, on the main thread (posted there when called from
 * another thread).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LargeApplication.getLargeApplication(), text == null ? "null" : text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
