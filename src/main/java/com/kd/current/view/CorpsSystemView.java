/*
 * Adds one callback that receives a list of CorpsSystemBean items wrapped in a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.CorpsSystemBean;
import com.kd.current.bean.DataSource;

import java.util.List;

public interface CorpsSystemView extends BaseView {
    /**
     * 请求成功数据
     * @param dataSource
     */
    void onCorpsSystemListSuccess(DataSource<List<CorpsSystemBean>> dataSource);
}
