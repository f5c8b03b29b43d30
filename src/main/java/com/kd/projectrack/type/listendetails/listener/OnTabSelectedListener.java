/*
 * Three callbacks, each given the TabLayout.Tab concerned: one for selection, one for losing
 * selection, one for reselection.
 */
package com.kd.projectrack.type.listendetails.listener;

import android.support.design.widget.TabLayout;

/**
 * 对TabLayout选择的一些监听
 */
public interface OnTabSelectedListener {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);
}
