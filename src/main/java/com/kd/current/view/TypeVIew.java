package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.TypeBean;

/**
 * APP 首页 入学时间动
 */
public interface TypeVIew extends BaseView {

    /**
     * 请求数据
     *
     * @param dataSource
     */
    void onTypeSuccess(DataSource<TypeBean> dataSource);
}
