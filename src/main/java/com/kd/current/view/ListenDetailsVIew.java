/*
 * Both callbacks deliver a ListenDetailsBean in a DataSource, one for audition details and one for
 * the student check result.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.ListenDetailsBean;

public interface ListenDetailsVIew extends BaseView {

    /**
     * 请求成功数据
     * @param dataSource
     */
    void onSpecialtyAuditionSuccess(DataSource<ListenDetailsBean> dataSource);

    /**
     * 学生检测成功
     * @param dataSource
     */
    void onStudentCheckSuccess(DataSource<ListenDetailsBean> dataSource);

}
