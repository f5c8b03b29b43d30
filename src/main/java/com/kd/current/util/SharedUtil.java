/*
 * Stores and reads app settings through Android SharedPreferences. One of five accessors opens a
 * named private preferences file and keeps it in a static field. Every save, get, clear and remove
 * call then works on whichever file was opened last. An accessor must run before any other method.
 * Saves use commit, so each write reaches storage before the call returns.
 */
package com.kd.current.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each accessor below opens the file it names and keeps it in this one field for the save and get
 * methods.
 */
public class SharedUtil {
    /**
     * Shared by every caller. After userInfo and then home, a saveString call writes into "home",
     * not "user". Before any accessor has run this field is null, and the other methods throw
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    /**
     * Opens the "user" file.
     */
    public static SharedPreferences userInfo(Context c) {
        preferences = c.getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Each accessor replaces the shared field, so it also changes the file that later calls from
     * elsewhere use.
     */
    public static SharedPreferences home(Context c) {
        preferences = c.getSharedPreferences("home", Context.MODE_PRIVATE);
        return preferences;
    }

    public static SharedPreferences company(Context c) {
        preferences = c.getSharedPreferences("company", Context.MODE_PRIVATE);
        return preferences;
    }

    public static SharedPreferences PayResult(Context c) {
        preferences = c.getSharedPreferences("PayResult", Context.MODE_PRIVATE);
        return preferences;
    }

    public static SharedPreferences course(Context c) {
        preferences = c.getSharedPreferences("course", Context.MODE_PRIVATE);
        return preferences;
    }

    public static void saveString(String key, String value) {
        // The boolean that commit returns is ignored, so a failed write is not reported.
        preferences.edit().putString(key, value).commit();
    }

    /**
     * Does the same as saveString: a string stored under the key.
     */
    public static void saveUrl(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void saveFloat(String key, float value) {
        preferences.edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void clear() {
        // Empties only the file opened last and leaves the other named files as they are.
        preferences.edit().clear().commit();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
