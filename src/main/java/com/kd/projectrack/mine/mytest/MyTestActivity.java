/*
 * Builds the "my exams" screen as a tab strip over a pager. There is one MyTestFragment page per
 * entry of Constants.testTitle, and each page gets the exam type at the same index of
 * Constants.testTitleType. That array must therefore be at least as long as the title array.
 */
package com.kd.projectrack.mine.mytest;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class MyTestActivity extends AppActivity {

    @BindView(R.id.tab_test)
    SlidingTabLayout tabTest;
    @BindView(R.id.pager_test)
    ViewPager pagerTest;

    PagerSelectAdapter pagerAdapter;
    List<Fragment> fragments;
    MyTestFragment myTestFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mytest;
    }

    @Override
    protected void initView() {
        init("我的考试");
        fragments = new ArrayList<>();
        // Each pass replaces myTestFragment, so after the loop the field holds only the last
        // page's fragment, while the list holds every page.
        for (int i = 0; i < Constants.testTitle.length; i++) {
            myTestFragment = new MyTestFragment();
            myTestFragment.setType(Constants.testTitleType[i]);
            fragments.add(myTestFragment);
        }
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments, Constants.testTitle);
        pagerTest.setAdapter(pagerAdapter);
        pagerTest.setCurrentItem(0);
        // The tab strip is attached only after the pager has its adapter, and it uses the same
        // titles, so tabs and pages line up one to one.
        tabTest.setViewPager(pagerTest, Constants.testTitle);
    }
}
