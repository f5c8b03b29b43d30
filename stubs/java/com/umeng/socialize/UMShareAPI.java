// Stand-in for UMShareAPI (com.umeng.socialize UMeng Share SDK): only what this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * No share or auth flow is ever started here, so a forwarded result is only kept (for tests to see).
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private Intent lastResult;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Only stores data; UMeng calls the pending listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastResult = data;
    }

    /** Test hook: the last activity result a screen handed on. */
    public Intent lastResultForTest() {
        return lastResult;
    }
}
