/*
 * View contract for login. A successful login delivers a LandBean, the type UserData saves into
 * the user preferences file. A second callback delivers the registration agreement.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.LandBean;
import com.kd.current.bean.RegistrationAgreementEntity;

public interface LoginView extends BaseView {
    /**
     * 登录成功数据
     *
     * @param dataSource
     */
    void onLoginSuccess(DataSource<LandBean> dataSource);

    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onAgreementDataSuccess(DataSource<RegistrationAgreementEntity> dataSource);
}
