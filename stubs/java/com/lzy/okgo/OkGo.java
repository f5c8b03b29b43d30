// Stand-in for OkGo (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point: one request builder per HTTP method, all sharing one OkHttpClient.
 * If the system property {@code backend.url} is set (e.g. "http://127.0.0.1:8123"), every request
 * keeps its path and query but goes to that scheme, host and port.
 */
public class OkGo {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            // Timeouts are 30 s here, while the library's default client uses 60 s.
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }

    public static <T> Request<T> patch(String url) {
        return new Request<>("PATCH", url);
    }

    public static <T> Request<T> delete(String url) {
        return new Request<>("DELETE", url);
    }
}
