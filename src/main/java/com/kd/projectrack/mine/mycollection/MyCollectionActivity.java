/*
 * Builds the My Collections screen: five ArticleFragment pages, one per category, shown in a
 * ViewPager under a sliding tab strip. Each page fetches and draws its own list; this activity
 * only creates the pages, sets their types and wires the pager to the tabs.
 */
package com.kd.projectrack.mine.mycollection;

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

/**
 * 我的收藏
 */
public class MyCollectionActivity extends AppActivity {

    @BindView(R.id.tool_tab)
    SlidingTabLayout toolTab;
    @BindView(R.id.tool_pager)
    ViewPager toolPager;
    private List<Fragment> fragments;
    ArticleFragment articleFragment;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        init("我的收藏");
        // The order article, specialty, course, exercises, goods must line up with the entries of
        // Constants.collectTitle, since the titles and pages are passed side by side.
        fragments = new ArrayList<>();
        articleFragment = new ArticleFragment();
        articleFragment.setType("article");
        fragments.add(articleFragment);
        // The field is reused for each page, so after this method it refers to the goods fragment.
        articleFragment = new ArticleFragment();
        articleFragment.setType("specialty");
        fragments.add(articleFragment);
        articleFragment = new ArticleFragment();
        articleFragment.setType("course");
        fragments.add(articleFragment);
        articleFragment = new ArticleFragment();
        articleFragment.setType("exercises");
        fragments.add(articleFragment);
        articleFragment = new ArticleFragment();
        articleFragment.setType("goods");
        fragments.add(articleFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, Constants.collectTitle);
        toolPager.setAdapter(adapter);
        toolPager.setCurrentItem(0);
        // A limit equal to the page count keeps all five pages attached, so their views and loaded
        // lists survive swiping between tabs.
        toolPager.setOffscreenPageLimit(fragments.size());
        toolTab.setViewPager(toolPager, Constants.collectTitle);

    }

}
