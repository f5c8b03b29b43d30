/*
 * Adds onAdError, a callback with no data, to HomeView's two success callbacks.
 */
package com.kd.current.view;

/**
 * 首页
 */
public interface NewsMoreView extends HomeView {

    void onAdError();
}
