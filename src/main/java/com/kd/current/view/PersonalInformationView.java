/*
 * View contract for the profile-completion screen. The stored form data, the result of submitting
 * the form, region options and person types each arrive through their own callback in a
 * DataSource. Regions come as a list of lists of RegionChildrenBean. Implementers also provide
 * every BaseView callback and getter.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.PersonalInformationBean;
import com.kd.current.bean.PersonalInformationTypeBean;
import com.kd.current.bean.RegionChildrenBean;

import java.util.List;

public interface PersonalInformationView extends BaseView {
    /**
     * 获取完善资料信息成功
     * @param dataSource
     */
    void onPersonalInformationSuccess(DataSource<PersonalInformationBean> dataSource);

    /**
     * 完善资料表单提交成功
     * @param dataSource
     */
    void onPersonalInformationCreateSuccess(DataSource<PersonalInformationBean> dataSource);

    /**
     * 获取省市区成功
     * @param dataSource
     */
    void onRegionChildrenSuccess(DataSource<List<List<RegionChildrenBean>>> dataSource);

    /**
     * 人员类型成功
     * @param dataSource
     */
    void onPersonalInformationTypeSuccess(DataSource<PersonalInformationTypeBean> dataSource);
}
