/*
 * Listens for Umeng social authorization. A progress dialog shows when authorization starts and
 * closes on completion, error or cancel. Error and cancel also show a toast. The context is held
 * weakly and the dialog is built from it once. hashMapToJson is a separate static helper that
 * renders a map as a brace string with single quotes.
 */
package com.kd.current.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UMAuthListener implements com.umeng.socialize.UMAuthListener {
    public WeakReference<Context> mActivity;
    private ProgressDialog dialog;

    public UMAuthListener(Context context) {
        // mActivity.get() is read again for each toast instead of keeping a strong reference in
        // the listener.
        mActivity = new WeakReference<Context>(context);
        dialog = new ProgressDialog(mActivity.get());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        SocializeUtils.safeShowDialog(dialog);
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The dialog closes with or without data.
        SocializeUtils.safeCloseDialog(dialog);
        if (data != null) {
            // 只记录返回的字段名，不记录令牌等值
            Log.e("TAG", "onComplete: >>>>>>>>" + data.keySet());
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        SocializeUtils.safeCloseDialog(dialog);
        Toast.makeText(mActivity.get(), "授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        SocializeUtils.safeCloseDialog(dialog);
        Toast.makeText(mActivity.get(), "授权取消了", Toast.LENGTH_LONG).show();
    }

    public static String hashMapToJson(HashMap map) {
        String string = "{";
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            string += "'" + e.getKey() + "':";
            string += "'" + e.getValue() + "',";
        }
        // Removes the trailing comma. For example, a single entry k→v builds "{'k':'v'," and ends
        // as "{'k':'v'}". An empty map has no comma, so lastIndexOf returns -1 and the result is
        // "{}". Entries follow the map's iteration order.
        int last = string.lastIndexOf(",");
        if (last >= 0)
            string = string.substring(0, last);
        string += "}";
        return string;
    }


}
