package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.UserBean;

/**
 * 用户信息修改
 */
public interface UserUpdateView extends BaseView {

    /**
     * 请求数据
     *
     * @param dataSource
     */
    void onUserUpdateSuccess(DataSource<UserBean> dataSource);
}
