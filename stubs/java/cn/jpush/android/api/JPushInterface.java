// Stand-in for JPushInterface (cn.jpush JPush SDK): only what this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Keeps the alias this device is bound to in memory; there is no push server here.
 */
public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        // Stored at once here, while JPush confirms the alias asynchronously.
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias now bound, or null when none is (for tests). */
    public static String getCurrentAlias() {
        return alias;
    }
}
