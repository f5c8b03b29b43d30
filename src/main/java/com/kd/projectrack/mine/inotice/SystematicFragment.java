/*
 * Lists system notices in a paged, pull-to-refresh RecyclerView with a read or unread badge per
 * row. initData builds the list and adapter and marks the fragment prepared. lazyLoad fires the
 * first refresh only once the fragment is prepared and visible. Refresh and load-more send the
 * same presenter request with type 0, and onMineListSuccess merges the pages into arrayList for
 * the adapter. A tap opens the detail screen and flips that row to read locally.
 */
package com.kd.projectrack.mine.inotice;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */

public class SystematicFragment extends ReFreshFragment<MineBean> implements MineView{

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;

    MyNoticeAdapter mNoticeAdapter;
    public SystematicFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        initData();
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once per preparation, since isPrepared is cleared before the refresh.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        loadShow(getString(R.string.load_all_app));
        onRefresh();
    }

    private void initData() {
        isPrepared = true;
        arrayList = new ArrayList<>();
        // Type 0 selects the adapter's title, time and read-badge branch.
        mNoticeAdapter = new MyNoticeAdapter(0, R.layout.ry_systematic, arrayList);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mNoticeAdapter);
        mNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineBean bean = arrayList.get(position);
                NoticeDetailActivity.start(getActivity(),""+bean.getId());
                // The row is marked read locally right after the detail screen is launched, and
                // only that position is redrawn, so the badge turns grey without a reload.
                bean.setRead("1");
                arrayList.set(position, bean);
                mNoticeAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Writes the inherited Url field and the type=0 parameter before handing this fragment to the
     * presenter as the MineView.
     */
    public void noticeList() {
        Url = "https://api.notice-demo.example/api/notification/notification";
        hashMap.put("type", "0");
        mainPresenter.mineRequestList(this);
    }


    @Override
    public void onRefresh() {
        // The base refresh handling runs before the request, so any paging state it resets is set
        // first.
        super.onRefresh();
        noticeList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        noticeList();
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> dataSource) {

    }

    /**
     * For example, a first page of 8 items replaces the list and hides the empty view. A third
     * page of 0 items marks load-more as exhausted and leaves the rows unchanged.
     */
    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> dataSource) {
        loaDismiss();
        // Page 1 replaces the list. An empty first page clears the old rows and shows the empty
        // view.
        if (page == 1) {
            toolSmart.finishRefresh();
            if (dataSource.getData()==null || dataSource.getData().size()==0){
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);
            }else {
                // A non-empty first page swaps in the response list object itself, so earlier rows
                // and any local read flags are dropped.
                arrayList = (ArrayList<MineBean>) dataSource.getData();
                ryNull.setVisibility(View.GONE);
            }
        } else {
            // An empty new page fires "no more data".
            if (dataSource.getData() == null || dataSource.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            if (dataSource.getData() != null) {
                arrayList.addAll(dataSource.getData());
            }
        }
        // The adapter is always handed the current arrayList, which may be a new object after page
        // 1.
        mNoticeAdapter.setNewData(arrayList);
        mNoticeAdapter.notifyDataSetChanged();
    }

    @Override
    public String type() {
        // Reports the GET method string for this view's requests.
        return getString(R.string.typeGet);
    }
}
