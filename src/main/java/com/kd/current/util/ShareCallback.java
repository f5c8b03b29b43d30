package com.kd.current.util;

/**
 * 分享结果，name 为分享平台
 */
public interface ShareCallback {

    /**
     * name identifies the platform, so one callback can serve several share targets.
     */
    void onShareSuccess(String name);//分享成功

    void onShareError(String name);//分享失败
}
