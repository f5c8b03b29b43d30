/*
 * Supplies a fixed list of fragments to a view pager, one page per list entry, with optional tab
 * titles looked up by the same position.
 */
package com.kd.projectrack.mine.myorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> page;
    String[] title;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> page) {
        super(fm);
        this.page = page;
    }

    public MyPagerAdapter(FragmentManager fm, List<Fragment> page, String[] title) {
        super(fm);
        this.page = page;
        this.title = title;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are set only by the three-argument constructor, and each index matches the page
        // at that position.
        return title[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, not from the title array.
        return page.size();
    }

    @Override
    public Fragment getItem(int position) {
        return page.get(position);
    }
}
