/*
 * Hosts two notice lists, system notices and student notices, as pages of a swipeable pager with a
 * tab strip, and adds a title-bar action labelled "mark all read". initView sets the title and
 * that action, then builds the pages. The fragment list is kept in a field so the mark-all-read
 * callback can reach both pages by position and refresh them once the server answers with code
 * 200.
 */
package com.kd.projectrack.mine.inotice;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.DataSource;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.MyPagerAdapter;
import com.kd.projectrack.util.Constants;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyNoticeActivity extends AppActivity {
    @BindView(R.id.tool_tab)
    SlidingTabLayout toolTab;
    @BindView(R.id.tool_pager)
    ViewPager toolPager;

    /**
     * Holds the pages in tab order: index 0 is SystematicFragment and index 1 is StudentsFragment.
     * noticeRead casts by these positions, so a reorder here must be matched there.
     */
    List<Fragment> fragments;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        init("我的通知");
        tvTitleRight.setText("全部已读");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeRead();
            }
        });
        initTabs();
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(new SystematicFragment());
        fragments.add(new StudentsFragment());
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments,
                Constants.noticeTitle);
        toolPager.setAdapter(pagerAdapter);
        toolPager.setCurrentItem(0);
        // With two pages the limit is 2, so neither fragment's views are torn down while the other
        // page is shown.
        toolPager.setOffscreenPageLimit(fragments.size());
        // The tab strip and the pager adapter take their labels from the same
        // Constants.noticeTitle array.
        toolTab.setViewPager(toolPager, Constants.noticeTitle);
    }

    /**
     * Sends a POST with an empty parameter map while a loading dialog is shown. The dialog is
     * dismissed on both the success and the error path.
     */
    private void noticeRead() {
        loadShow(getString(R.string.load_all_app));
        String url = "https://api.notice-demo.example/api/notification/notification/allread";
        OkGoManager.getOkManager().requestType(url, new HashMap<>(), getString(R.string.typePost), new JsonCallback<DataSource<String>>() {
            @Override
            public void onSuccess(Response<DataSource<String>> response) {
                loaDismiss();
                // Only code 200 refreshes both lists so their read badges update. The server
                // message is toasted whatever the code.
                if (response.body().getCode() == 200) {
                    ((SystematicFragment) fragments.get(0)).onRefresh();
                    ((StudentsFragment) fragments.get(1)).onRefresh();
                }
                ToastUtils.showShort(response.body().getMsg());
            }

            @Override
            public void onError(Response<DataSource<String>> response) {
                super.onError(response);
                loaDismiss();
            }
        });
    }
}
