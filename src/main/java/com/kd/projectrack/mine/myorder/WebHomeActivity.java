package com.kd.projectrack.mine.myorder;

import butterknife.BindView;

import com.kd.current.custom.SPWebView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

/**
 * Generic web page: extra "name" is the title, extra "url" the page loaded in the web view.
 */
public class WebHomeActivity extends AppActivity {
    @BindView(R.id.web_home)
    SPWebView webHome;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_home;
    }

    @Override
    protected void initView() {
        // Both extras are read unchecked: the intent must carry a bundle, and a missing "url"
        // reaches loadUrl as null.
        init(getIntent().getExtras().getString("name"));
        webHome.loadUrl(getIntent().getExtras().getString("url"));
    }
}
