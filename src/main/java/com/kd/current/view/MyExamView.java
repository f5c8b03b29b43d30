/*
 * Adds one callback that delivers the exam list as MyExamBean items in a DataSource.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MyExamBean;

import java.util.List;

public interface MyExamView  extends BaseView {
    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onExamListSuccess(DataSource<List<MyExamBean>> dataSource);

}
