/*
 * Pages through a list of fragments and sets itself as the ViewPager's adapter in its constructor,
 * so creating the adapter is enough to show the pages.
 */
package com.kd.current.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * 试题页适配器：创建时设置给 ViewPager，notifyDataSetChanged 时重建所有页面
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        viewPager.setAdapter(this);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop every current page on notifyDataSetChanged
        // and call getItem again.
        return POSITION_NONE;
    }
}
