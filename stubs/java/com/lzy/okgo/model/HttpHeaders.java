// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model): only what this app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request headers, kept in insertion order; a later put of the same key replaces the value.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
