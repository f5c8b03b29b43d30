/*
 * Adds a callback that receives about-us data in a DataSource, on top of BaseView.
 */
package com.kd.current.view;

import com.kd.current.bean.AboutUsBean;
import com.kd.current.bean.DataSource;

public interface AboutUsView extends BaseView {
    /**
     * 请求成功数据
     * @param dataSource
     */
    void onAboutUs(DataSource<AboutUsBean> dataSource);
}
