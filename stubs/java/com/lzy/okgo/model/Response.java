// Stand-in for OkGo's Response (com.lzy.okgo.model): only what this app calls.
package com.lzy.okgo.model;

/**
 * Result handed to the callbacks: the converted body, or the failure, with the HTTP code and
 * message (code -1 and the exception's message when there was no usable HTTP answer).
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;
    private int code;
    private String message;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        response.code = rawResponse.code();
        response.message = rawResponse.message();
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawResponse = rawResponse;
        // Sets -1 even when rawResponse is present, such as a reply whose convertResponse threw.
        // OkGo's Response takes the code from the raw response when there is one.
        response.code = -1;
        response.message = throwable == null ? null : throwable.getMessage();
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    /** True when the body converted and the HTTP status is 2xx. */
    public boolean isSuccessful() {
        return throwable == null && rawResponse != null && rawResponse.isSuccessful();
    }

    public Throwable getException() {
        return throwable;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
