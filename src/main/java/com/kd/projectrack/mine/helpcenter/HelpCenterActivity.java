/*
 * Lists help articles from the article list endpoint with code help_articles in a one-column
 * RecyclerView with pull-to-refresh and load-more. Tapping a row opens MessageDataActivity with
 * the article's title and detail URL. initView sets the page title and calls initData, which wires
 * the adapter, shows the loader and starts the first refresh. Refresh and load-more both run their
 * base-class step and then getHelp, and every reply arrives in onHomeListSuccess, which replaces
 * the list on page 1 and appends on later pages.
 */
package com.kd.projectrack.mine.helpcenter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.HomeBean;
import com.kd.current.util.Helper;
import com.kd.current.view.HomeView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.kd.projectrack.util.MessageDataActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends ReFreshActivity<HomeBean> implements HomeView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    HelpCenterAdapter mHelpCenterAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void initView() {
        init("帮助中心");
        initData();
    }

    @Override
    public void onRefresh() {
        // The base step runs before the request so whatever it updates is already set when getHelp
        // fires.
        super.onRefresh();
        getHelp();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getHelp();
    }


    public void getHelp() {
        Url = "https://api.school.example/api/article/list";
        // put overwrites the same key, so repeated refreshes never stack extra parameters.
        hashMap.put("code", "help_articles");
        mainPresenter.homeRequestList(this);
    }

    private void initData() {
        arrayList = new ArrayList<>();
        mHelpCenterAdapter = new HelpCenterAdapter(arrayList);
        // A span count of 1 makes the grid lay rows out as a plain vertical list.
        toolRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        toolRecycler.setAdapter(mHelpCenterAdapter);
        mHelpCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes arrayList, the same list handed to the adapter in
                // onHomeListSuccess, so the row tapped and the data read agree.
                bundle.putString("title", arrayList.get(position).getTitle());
                bundle.putString("content", arrayList.get(position).getDetail_url());
                Helper.getHelp().Jump(HelpCenterActivity.this, MessageDataActivity.class, bundle);
            }
        });
        loadShow(getString(R.string.load_all_app));
        // The first load is started only after the adapter is attached, so the reply always has an
        // adapter to fill.
        onRefresh();
    }


    @Override
    public String type() {
        // All requests from this screen go out as GET.
        return getString(R.string.typeGet);
    }

    @Override
    public void onHomeSuccess(DataSource<HomeBean> info) {

    }

    @Override
    public void onHomeListSuccess(DataSource<List<HomeBean>> info) {
        loaDismiss();
        // On page 1 the list is replaced; an empty or missing result clears it and shows the
        // empty-state view, so 0 items on page 1 leaves a blank list with ryNull visible.
        if (page == 1) {
            toolSmart.finishRefresh();
            if (info.getData() != null && info.getData().size() != 0) {
                // The cast needs the returned list to be an ArrayList; any other List type throws
                // here.
                arrayList = (ArrayList<HomeBean>) info.getData();
                ryNull.setVisibility(View.GONE);
            } else {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);
            }
        } else {
            if (info.getData() == null || info.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
            // Loading is always ended, even after no-more-data was marked; a null page appends
            // nothing.
            toolSmart.finishLoadMore();
            if (info.getData() != null)
                arrayList.addAll(info.getData());
        }
        // The adapter is handed the current list reference, which is replaced on page 1 and grown
        // on later pages.
        mHelpCenterAdapter.setNewData(arrayList);
        mHelpCenterAdapter.notifyDataSetChanged();
    }
}
