/*
 * Builds a tabbed order screen with one list fragment per title in Constants.orderTitle, each
 * given the status filter from Constants.orderTitleType at the same index.
 */
package com.kd.projectrack.mine.myorder;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends AppActivity {
    List<Fragment> fragments;

    @BindView(R.id.tool_tab)
    SlidingTabLayout toolTab;
    @BindView(R.id.tool_pager)
    ViewPager toolPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        init("我的订单");
        initTabs();
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        // orderTitleType needs at least as many entries as orderTitle, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Constants.orderTitle.length; i++) {
            MyOrderAllFragment orderAllFragment = new MyOrderAllFragment();
            orderAllFragment.setStatus(Constants.orderTitleType[i]);
            fragments.add(orderAllFragment);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, Constants.orderTitle);
        toolPager.setAdapter(adapter);
        toolPager.setCurrentItem(0);
        // With the limit equal to the page count, every tab stays attached and is not rebuilt when
        // the user swipes between tabs.
        toolPager.setOffscreenPageLimit(fragments.size());
        // The tab strip is linked after the adapter is set and shows the same titles the adapter
        // got.
        toolTab.setViewPager(toolPager, Constants.orderTitle);

    }

}
