/*
 * Shows the specialty results page, laid out like the article page, with a hot-keyword tag cloud,
 * a single-column result list and an empty-state view. It searches when an EventBus event with the
 * specialty code arrives while it is started, or when a hot tag is tapped: it stores the keyword
 * and calls searchList on the inherited presenter. Results replace arrayList and the adapter data
 * in onMineListSuccess, and tapping a row opens TypeDetailsActivity with that row's id. The type
 * and hot list must be set through searchResult before the view exists.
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
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<MineBean> implements MineView, BaseQuickAdapter.OnItemClickListener {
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
    MyCollectionAdapter mResultAdapter;

    /**
     * Set to specialty by SearchActivity; sent as the type parameter and given to the adapter.
     */
    String type;
    String search;

    /**
     * May be null, in which case no tags are added and none can be tapped.
     */
    private List<HotSearchKeyWordsEntity> mHotKeyList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * initData runs before any reply can arrive, since onMineListSuccess needs mResultAdapter.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        initData();
        initHotKey();
    }

    /**
     * Uses the same row layout as the article page; type must already be set, because the adapter
     * takes it when it is built.
     */
    private void initData(){
        arrayList = new ArrayList<>();
        mResultAdapter = new MyCollectionAdapter(type, 2, R.layout.ry_mycollection_article, arrayList);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);

    }

    /**
     * Called by SearchActivity right after construction; it only stores values that initView reads
     * later.
     */
    public void searchResult(String type,List<HotSearchKeyWordsEntity> mHotKeyList){
        this.type = type;
        this.mHotKeyList = mHotKeyList;
    }

    /**
     * Each call rewrites the type and search entries of the inherited map and asks for a list; the
     * reply arrives in onMineListSuccess.
     */
    public void searchList(){
        Url = "https://api.school.example/api/user/search";
        hashMap.put("type",type);
        hashMap.put("search",search);
        mainPresenter.mineRequestList(this);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> v) {

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> v) {
        loaDismiss();
        List<MineBean> data = v.getData();
        // Assumes an ArrayList. Empty or null results empty the adapter under the empty view.
        arrayList = (ArrayList<MineBean>) data;
        mResultAdapter.setNewData(arrayList);
        // Example: a reply with no rows shows the empty view, while three rows hide it and refresh
        // the list.
        if (arrayList==null||arrayList.size()==0){
            ryNull.setVisibility(View.VISIBLE);
        }else {
            ryNull.setVisibility(View.GONE);
            mResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread; only the specialty code starts a search, so article and goods
     * events pass by.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        if (eventData.getEventCode() == StaticClass.SEARCHSPECIALTY) {
            search = eventData.getMessage().toString();
            // The loading dialog is skipped while the empty view is showing.
            if (ryNull.getVisibility()!=View.VISIBLE){
                loadShow(getString(R.string.load_all_search));
            }
            searchList();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // While stopped the page is unregistered and misses any search posted then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the row id as an int under the key type, so a row with id 7 opens TypeDetailsActivity
     * with type 7.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",arrayList.get(position).getId());
        Helper.getHelp().Jump(getActivity(), TypeDetailsActivity.class, bundle);
    }

    /**
     * Returns early on a null list; otherwise it replaces old tag views with one label per hot
     * keyword.
     */
    private void initHotKey() {
        if (mHotKeyList == null) {
            return;
        }
        mTagFlowLayout.removeAllViews();
        mTagFlowLayout.setAdapter(new TagAdapter<HotSearchKeyWordsEntity>(mHotKeyList) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchKeyWordsEntity keyword) {
                View view = getLayoutInflater().inflate(R.layout.item_search_hot_label, null, false);
                TextView mTvLabel = view.findViewById(R.id.mTvLabel);
                mTvLabel.setText(keyword.keywords);
                return view;
            }
        });
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped tag searches directly, leaving the activity's box text as it is, and
                // swaps the tag cloud for the result list.
                HotSearchKeyWordsEntity hotSearchKeyWordsEntity = mHotKeyList.get(position);
                search = hotSearchKeyWordsEntity.keywords;
                mTagFlowLayout.setVisibility(View.GONE);
                mLayoutRecyclerView.setVisibility(View.VISIBLE);

                if (ryNull.getVisibility()!=View.VISIBLE){
                    loadShow(getString(R.string.load_all_search));
                }
                searchList();
                return true;
            }
        });
    }

}
