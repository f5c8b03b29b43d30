/*
 * Shows the help center details screen by inflating its layout and setting the page title, with no
 * data loading of its own.
 */
package com.kd.projectrack.mine.helpcenter;

import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

public class HelpCenterDetailsActivity extends AppActivity {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_helpcenterdetails;
    }

    @Override
    protected void initView() {
        init("帮助中心");
    }
}
