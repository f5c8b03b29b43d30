/*
 * View contract for a code check that creates an order. Success and order creation each deliver an
 * ApplyCreateOrderBean in a DataSource; a failed check brings no data.
 */
package com.kd.current.view;

import com.kd.current.bean.ApplyCreateOrderBean;
import com.kd.current.bean.DataSource;

public interface ApplyView extends BaseView {
    /**
     *验证成功创建订单成功
     * @param createOrder
     */
    void onCheckCodeSuccess(DataSource<ApplyCreateOrderBean> createOrder);

    /**
     *验证失败
     */
    void onCheckCodeFail();

    /**
     * 请求成功数据
     * @param applyCreateOrderBeanDataSource
     */
    void onCreateOrderSuccess(DataSource<ApplyCreateOrderBean> applyCreateOrderBeanDataSource);
}
