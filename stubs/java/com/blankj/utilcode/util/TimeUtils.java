// Stand-in for AndroidUtilCode's TimeUtils (com.blankj.utilcode.util): only what this app calls.
package com.blankj.utilcode.util;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** The current time in milliseconds since the epoch. */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
