/*
 * Three callbacks for a specialty detail page. Detail data and the student check both arrive as a
 * SpecialtyDetailBean in a DataSource; onCollectSuccess carries no payload.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.SpecialtyDetailBean;

public interface SpecialtyDetailView extends BaseView {

    /**
     * 请求成功数据
     * @param dataSource
     */
    void onaSpecialtyDetailSuccess(DataSource<SpecialtyDetailBean> dataSource);

    /**
     * 学生检测成功
     * @param dataSource
     */
    void onStudentCheckSuccess(DataSource<SpecialtyDetailBean> dataSource);

    /**
     *  收藏成功
     */
    void onCollectSuccess();
}
