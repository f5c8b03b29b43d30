// Stand-in for UMShareAPI (com.umeng.socialize UMeng Share SDK): only what this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * No share or auth flow is ever started here, so there is no result to take.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
