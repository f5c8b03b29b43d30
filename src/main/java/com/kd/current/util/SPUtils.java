/*
 * Returns a device id: the system ANDROID_ID when available, otherwise a random UUID created once
 * and kept in the private "device" preferences, so later calls return the same value.
 */
package com.kd.current.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备 id：ANDROID_ID，取不到时生成 UUID 保存在本地
 */
public class SPUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the id is returned right away from memory.
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
