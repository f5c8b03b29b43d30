/*
 * Shared view contract for every view type here: error and failure callbacks with a code and
 * message, an image callback, and getters that supply request inputs.
 */
package com.kd.current.view;

import com.kd.current.bean.ImgBean;

import java.util.HashMap;

public interface BaseView {

    void onError(int err, String errStr);

    void onFail(int fail, String failStr);

    void onImgSuccess(ImgBean imgBean);

    HashMap<String, String> getHashMap();

    boolean finishActivity();

    String jsonStr();

    String getUrl();

    String type();

    String getFile();

    String getImageKey();
}
