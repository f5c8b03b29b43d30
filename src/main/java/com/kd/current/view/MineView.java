/*
 * Follows HomeView's pattern for MineBean: one callback for a single item and one for a list, each
 * in a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;

import java.util.List;

public interface MineView extends BaseView {
    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onMineSuccess(DataSource<MineBean> dataSource);

    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onMineListSuccess(DataSource<List<MineBean>> dataSource);
}
