/*
 * Same single-and-list callback pair as HomeView, for WriteBean. Each result reaches the view
 * wrapped in a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;

import java.util.List;

public interface WriteView extends BaseView {

    /**
     * 请求数据
     *
     * @param dataSource
     */
    void onWriteSuccess(DataSource<WriteBean> dataSource);

    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onWriteListSuccess(DataSource<List<WriteBean>> dataSource);

}
