/*
 * Its single callback takes a bare URL string, not a DataSource wrapper.
 */
package com.kd.current.view;

public interface PaySuccessView extends BaseView {
    /**
     *完善资料 从服务端获取h5连接
     */
    void onPerfectInfoH5(String url);
}
