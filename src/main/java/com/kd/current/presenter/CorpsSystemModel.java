/*
 * Contract for loading the corps system list into a given view.
 */
package com.kd.current.presenter;

import com.kd.current.view.CorpsSystemView;

public interface CorpsSystemModel {

    void getCorpsSystemList(CorpsSystemView corpsSystemView);
}
