/*
 * Backs a pager with a list of fragments and optional titles. The two-argument constructor leaves
 * titles null, and the array constructor wraps the array with Arrays.asList.
 */
package com.kd.current.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Fragment 页面适配器，可带标题
 */
public class PagerSelectAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Arrays.asList returns a fixed-size view backed by the array, so later writes to the
        // array show up as titles.
        this(fm, fragments, Arrays.asList(titles));
    }

    public PagerSelectAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
    public CharSequence getPageTitle(int position) {
        // Missing titles return null instead of throwing. For example, with 3 fragments and 2
        // titles, position 2 returns null.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
