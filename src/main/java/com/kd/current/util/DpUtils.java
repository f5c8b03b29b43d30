/*
 * Returns dp times display density plus 0.5; for example, 10 dp at density 2 gives 20.5.
 */
package com.kd.current.util;

import android.content.Context;

/**
 * dp 转 px
 */
public class DpUtils {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
