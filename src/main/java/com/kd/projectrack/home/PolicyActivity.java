package com.kd.projectrack.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.HomeBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.Helper;
import com.kd.current.view.NewsMoreView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.kd.projectrack.util.Help;
import com.kd.projectrack.util.MessageDataActivity;
import com.kd.projectrack.util.PolicyMoreAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * "More" page of the home policy tabs: extra isPolicy true pages the enrolment policy articles
 * (my_news), false the campus square ones (xiaoyuanguangchang).
 */
public class PolicyActivity extends ReFreshActivity<HomeBean> implements NewsMoreView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    BaseQuickAdapter<HomeBean, BaseViewHolder> policyMoreAdapter;
    String code;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news_more;
    }

    @Override
    protected void initView() {
        // choose() must run first, because it sets the title bar and the code the first request
        // needs.
        choose();
        // The list is replaced before moreAdapter(), since NewsAdapter is built with arrayList.
        arrayList = new ArrayList<>();
        policyMoreAdapter = moreAdapter();
        policyMoreAdapter.setNewData(arrayList);
        toolRecycler.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL));
        toolRecycler.setAdapter(policyMoreAdapter);
        policyMoreAdapter.setOnItemClickListener(this);
        loadShow(getString(R.string.load_all_app));
        // onRefresh sets page 1 and sends the first request.
        onRefresh();
    }

    /**
     * Title and article code of the page
     */
    protected void choose() {
        boolean isPolicy = getIntent().getBooleanExtra("isPolicy", true);
        init(isPolicy ? "招生政策" : "校园广场");
        code = isPolicy ? "my_news" : "xiaoyuanguangchang";
    }

    protected BaseQuickAdapter<HomeBean, BaseViewHolder> moreAdapter() {
        return new PolicyMoreAdapter(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        newsData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        newsData();
    }

    public void newsData() {
        // Url and code are set again on every request because the map and Url are shared. The page
        // key was already put by super.
        Url = "https://api.campus-app.example/api/article/list";
        hashMap.put("code", code);
        mainPresenter.homeRequestList(this);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onHomeSuccess(DataSource<HomeBean> dataSource) {

    }

    @Override
    public void onHomeListSuccess(DataSource<List<HomeBean>> info) {
        loaDismiss();
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            toolSmart.finishRefresh();
            if (info.getData() != null && info.getData().size() != 0) {
                // The shown list becomes the response's own list object.
                arrayList = (ArrayList<HomeBean>) info.getData();
                ryNull.setVisibility(View.GONE);
            } else {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null later page marks no more data, so load more stops offering further
            // pages.
            if (info.getData() == null || info.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            if (info.getData() != null)
                arrayList.addAll(info.getData());
        }
        // setNewData is called again because arrayList may be a different object after page 1.
        policyMoreAdapter.setNewData(arrayList);
        policyMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError() {
        // A failed later page is asked for again on the next load more; an empty list shows the
        // empty view.
        if (page > 1) page--;
        ryNull.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail only opens when Help.upLogin returns true.
        if (Help.getHelp().upLogin(this)) {
            // position indexes arrayList, the list last handed to the adapter.
            HomeBean item = arrayList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTitle());
            bundle.putString("content", item.getDetail_url());
            bundle.putString("id", item.getId() + "");
            // "collect" is sent only when the item has a collection value; otherwise the key holds
            // null.
            bundle.putString("collect", item.getCollection() == null ? null : "collect");
            bundle.putString("subtitle", item.getSubtitle());
            // The first thumbnail is used, or an empty string when there is none.
            bundle.putString("image", item.getMulti_thumb() != null && item.getMulti_thumb().size() > 0 ? item.getMulti_thumb().get(0) : "");
            Helper.getHelp().Jump(this, MessageDataActivity.class, bundle);
        }
    }
}
