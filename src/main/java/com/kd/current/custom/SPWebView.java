/*
 * Sets up the WebView in each constructor: JavaScript and DOM storage are turned on, and a client
 * keeps navigation inside the view.
 */
package com.kd.current.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启 JavaScript 和 DOM 存储的 WebView，链接在本页面内打开
 */
public class SPWebView extends WebView {

    public SPWebView(Context context) {
        super(context);
        init();
    }

    public SPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this view and returning true keeps the link here instead of
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
