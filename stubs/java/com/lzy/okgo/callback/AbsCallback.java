// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback): only what this app calls.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

/**
 * Callback with empty defaults; subclasses give convertResponse and onSuccess.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            Log.w("OkGo", "request failed", exception);
        }
    }

    @Override
    public void onFinish() {
    }
}
