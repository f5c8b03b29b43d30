/*
 * A Tencent X5 WebView that enables JavaScript and DOM storage in both constructors. This holds
 * whether it is created in code or inflated from a layout, so pages can run scripts and use
 * storage.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核 WebView，开启 JavaScript 和 DOM 存储
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
