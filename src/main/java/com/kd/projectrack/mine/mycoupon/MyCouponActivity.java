/*
 * Hosts a three-page coupon screen: a tab strip sits above a pager, and each page is its own
 * fragment that fetches its own coupon list. initView sets the toolbar title through the base
 * class and then builds the pages. The layout from provideContentViewId has to contain both bound
 * view ids.
 */
package com.kd.projectrack.mine.mycoupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.MyPagerAdapter;
import com.kd.projectrack.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends AppActivity {

    @BindView(R.id.tool_tab)
    SlidingTabLayout toolTab;
    @BindView(R.id.tool_pager)
    ViewPager toolPager;

    List<Fragment> fragments;

    @Override
    protected void initView() {
        init("我的优惠券");
        initTabs();
    }

    private void initTabs(){
        fragments=new ArrayList<>();
        fragments.add(new MyCouponFragment());
        fragments.add(new MyCouponExpiredFragment());
        fragments.add(new MyCouponUsedFragment());
        // The same title array goes to the adapter and to the tab strip, so its order has to stay
        // in step with the order of the fragments list.
        MyPagerAdapter adapter=new MyPagerAdapter(getSupportFragmentManager(),fragments,Constants.couponTitle);
        toolPager.setAdapter(adapter);
        toolPager.setCurrentItem(0);
        // With three pages and a limit of three, the pager keeps every page alive, so all three
        // fragments are created and send their requests up front.
        toolPager.setOffscreenPageLimit(fragments.size());
        toolTab.setViewPager(toolPager,Constants.couponTitle);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myorder;
    }

}
