/*
 * Same single-and-list pair as HomeView, here for ShopBean. Both callbacks receive their data
 * inside a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;

import java.util.List;

public interface ShopView extends BaseView {
    /**
     * 请求数据
     * @param dataSource
     */
    void onShopSuccess(DataSource<ShopBean> dataSource);

    /**
     * 请求数据
     * @param dataSource
     */
    void onShopListSuccess(DataSource<List<ShopBean>> dataSource);
}
