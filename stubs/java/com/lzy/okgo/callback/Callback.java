// Stand-in for OkGo's Callback (com.lzy.okgo.callback): only what this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse runs on the network thread; the other methods run on the main thread, in the
 * order onStart, then onSuccess or onError, then onFinish.
 */
public interface Callback<T> {

    void onStart();

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
