/*
 * Home data arrives through two callbacks, one for a single HomeBean and one for a list.
 * NewsMoreView extends this contract.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.HomeBean;

import java.util.List;

public interface HomeView extends BaseView {
    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onHomeSuccess(DataSource<HomeBean> dataSource);

    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onHomeListSuccess(DataSource<List<HomeBean>> dataSource);
}
