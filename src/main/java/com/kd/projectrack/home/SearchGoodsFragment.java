/*
 * Shows hot-search keyword tags and lists the goods found for a keyword in a one-column list. A
 * search starts when a tag is tapped or a SEARCHGOODS event arrives; either way the keyword goes
 * into search and searchList sends it with type. Results come back through onMineListSuccess,
 * which replaces arrayList and the adapter data and switches the empty-state view. searchResult
 * must run before initView, because the adapter is built with type and the tags are built from
 * mHotKeyList at that point.
 */
package com.kd.projectrack.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.mine.mycollection.MyCollectionAdapter;
import com.kd.projectrack.shop.shopdetails.ShopDetailsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsFragment extends BaseFragment<MineBean> implements MineView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    @BindView(R.id.tv_null_describe)
    public TextView tvNullDescribe;
    @BindView(R.id.ry_null)
    public RelativeLayout ryNull;
    @BindView(R.id.mTagFlowLayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R.id.mLayoutRecyclerView)
    RelativeLayout mLayoutRecyclerView;

    /**
     * Set only by searchResult; the tag adapter and tag clicks both index into this list by
     * position.
     */
    private List<HotSearchKeyWordsEntity> mHotKeyList;
    MyCollectionAdapter mResultAdapter;
    /**
     * Sent as the "type" and "search" request parameters; search holds the latest keyword from a
     * tag or an event.
     */
    String type, search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {
        // The adapter must exist before initHotKey, because a tag click leads to a search whose
        // results go to mResultAdapter.
        initData();
        initHotKey();
    }

    private void initData() {
        arrayList = new ArrayList<MineBean>();
        // onItemClick indexes arrayList by adapter position, so arrayList and the adapter must
        // show the same entries; onMineListSuccess assigns both together.
        mResultAdapter = new MyCollectionAdapter(type, 2,R.layout.ry_mycollection_article_other, arrayList);
        // A span count of 1 lays the results out in a single column.
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);
    }

    /**
     * Stores references only and sends no request; values given after initView reach later
     * requests but not the adapter or tags already built.
     */
    public void searchResult(String type, List<HotSearchKeyWordsEntity> searchKeyWordsEntityList) {
        this.type = type;
        this.mHotKeyList = searchKeyWordsEntityList;
    }

    public void searchList() {
        // Url and hashMap are inherited fields set just before the request; this fragment is
        // passed as the MineView that receives the response.
        Url = "https://api.school.example/api/user/search";
        // put replaces the previous value under the same key, so each search overwrites the last
        // one's parameters.
        hashMap.put("type", type);
        hashMap.put("search", search);
        mainPresenter.mineRequestList(this);
    }

    @Override
    public String type() {
        // Returns the typeGet string resource, not the type field from searchResult.
        return getString(R.string.typeGet);
    }

    /**
     * Single-object responses change nothing; only the list callback updates the screen.
     */
    @Override
    public void onMineSuccess(DataSource<MineBean> dataSource) {

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> dataSource) {
        loaDismiss();
        // The cast accepts null, but any other List implementation throws ClassCastException here.
        arrayList = (ArrayList<MineBean>) dataSource.getData();
        // An empty or null result empties the adapter behind the empty-state view.
        mResultAdapter.setNewData(arrayList);
        // For example, 0 results show ryNull; 3 results hide it and refresh the list.
        if (null == arrayList || arrayList.size() == 0) {
            ryNull.setVisibility(View.VISIBLE);
        } else {
            ryNull.setVisibility(View.GONE);
            mResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * MAIN delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        switch (eventData.getEventCode()) {
            case StaticClass.SEARCHGOODS:
                // The event message becomes the keyword; a null message throws here.
                search = eventData.getMessage().toString();
                // The loading text appears only when the empty-state view is hidden, so the search
                // after an empty result shows none.
                if (ryNull.getVisibility() != View.VISIBLE) {
                    loadShow(getString(R.string.load_all_search));
                }
                searchList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events sent while the fragment is stopped
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The id is turned into a String by concatenation before it is passed to the details
        // screen.
        bundle.putString("id", arrayList.get(position).getId() + "");
        Helper.getHelp().Jump(getActivity(), ShopDetailsActivity.class, bundle);
    }

    /**
     * 初始化热门搜索
     */
    private void initHotKey() {
        if (mHotKeyList == null) {
            return;
        }

        // Clears earlier tags before a new adapter is set.
        mTagFlowLayout.removeAllViews();

        mTagFlowLayout.setAdapter(new TagAdapter<HotSearchKeyWordsEntity>(mHotKeyList) {

            @Override
            public View getView(FlowLayout parent, int position, HotSearchKeyWordsEntity keyword) {
                // Inflated without a parent; the tag layout adds it to itself.
                View inflate = getLayoutInflater().inflate(R.layout.item_search_hot_label, null, false);
                TextView mTvLabel = inflate.findViewById(R.id.mTvLabel);
                String title = keyword.keywords;
                mTvLabel.setText(title);
                return inflate;
            }

        });

        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The clicked position maps straight to the same index in mHotKeyList.
                HotSearchKeyWordsEntity hotSearchKeyWordsEntity = mHotKeyList.get(position);
                search = hotSearchKeyWordsEntity.keywords;
                // Hides the tags and shows the results area before the request is sent.
                mTagFlowLayout.setVisibility(View.GONE);
                mLayoutRecyclerView.setVisibility(View.VISIBLE);
                if (ryNull.getVisibility() != View.VISIBLE) {
                    loadShow(getString(R.string.load_all_search));
                }
                searchList();
                return true;
            }
        });
    }
}
