/*
 * Opens the fixed exam-detail layout under the title 考试详情; it makes no request and binds no views.
 */
package com.kd.projectrack.mine.testdetails;

import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

public class TestDetails1Activity extends AppActivity {

    @Override
    protected void initView() {
        init("考试详情");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_testdetails1;
    }
}
