package com.kd.projectrack.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.HomeBean;
import com.kd.projectrack.util.NewsAdapter;

/**
 * "More" page of the home news tabs: extra isVoyage true pages the news articles
 * (yuanhangdongtai), false the exam-news ones (fangaojigui).
 */
public class NewsActivity extends PolicyActivity {

    @Override
    protected void choose() {
        // Both extras default to true when absent. The chosen code is sent by newsData on every
        // request.
        boolean isVoyage = getIntent().getBooleanExtra("isVoyage", true);
        init(isVoyage ? "远航动态" : "访高机构");
        code = isVoyage ? "yuanhangdongtai" : "fangaojigui";
    }

    @Override
    protected BaseQuickAdapter<HomeBean, BaseViewHolder> moreAdapter() {
        // This is called from initView after arrayList is replaced, so the adapter gets the
        // current list.
        return new NewsAdapter(arrayList, 0, this);
    }
}
