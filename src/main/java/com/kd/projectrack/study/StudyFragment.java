/*
 * Study screen that places one StudyListFragment, created with order type 0, into the frg_study
 * container during initView. onRefreshData passes refresh requests on to that fragment and does
 * nothing until initView has run.
 */
package com.kd.projectrack.study;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.study.fragment.StudyListFragment;

/*
 * 学习界面
 * */
public class StudyFragment extends BaseFragment {

    StudyListFragment studyFragment;

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState, ViewGroup container) {
        studyFragment = StudyListFragment.getInstance(0);
        if (studyFragment != null) {
            addFragment(studyFragment, R.id.frg_study);
        }
    }

    /**
     * 刷新数据
     */
    public void onRefreshData() {
        if (null != studyFragment) {
            studyFragment.onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }
}
