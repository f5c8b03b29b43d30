/*
 * Adds one callback that delivers the address list bean to a BaseView.
 */
package com.kd.current.view;

import com.kd.current.bean.MyAddressBean;

public interface AddressView  extends BaseView {
    void onAddressListSuccess(MyAddressBean myAddressBean);
}
