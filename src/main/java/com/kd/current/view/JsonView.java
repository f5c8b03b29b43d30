package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;

/**
 * 单科
 */
public interface JsonView extends BaseView {

    /**
     * 请求数据
     * @param dataSource
     */
    void onJsonSuccess(DataSource<ShopBean> dataSource);
}
