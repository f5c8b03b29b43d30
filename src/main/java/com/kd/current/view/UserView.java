/*
 * Adds userSuccess, which receives the user's UserBean wrapped in a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.UserBean;

public interface UserView extends BaseView {
    /**
     * 请求数据
     *
     * @param dataSource
     */
    void userSuccess(DataSource<UserBean> dataSource);
}
