/*
 * Adds one callback that receives the real-name authentication result wrapped in a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.AuthenticationBean;
import com.kd.current.bean.DataSource;

public interface AuthenticationView extends BaseView {
    /**
     * 请求成功数据
     * @param dataSource
     */
    void AuthRealNameSuccess(DataSource<AuthenticationBean> dataSource);
}
