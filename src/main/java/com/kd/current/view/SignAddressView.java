/*
 * One callback delivers a list of SignAddressBean entries; onSquadJoinSuccess only signals success
 * and carries no payload.
 */
package com.kd.current.view;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.SignAddressBean;

import java.util.List;

public interface SignAddressView extends BaseView {
    /**
     * 请求成功数据
     *
     * @param dataSource
     */
    void onSignAddressViewSuccess(DataSource<List<SignAddressBean>> dataSource);

    /**
     * 组队加入
     */
    void onSquadJoinSuccess();
}
