/*
 * Shows the article results page: a tag cloud of hot keywords and a single-column result list with
 * an empty-state view. A keyword comes from an EventBus event with the article code, received
 * while the fragment is started, or from a tap on a hot tag. Both store it in search and call
 * searchList, which fills the inherited Url and hashMap and asks mainPresenter for a list. The
 * reply comes back through onMineListSuccess, which replaces arrayList and the adapter data, and a
 * tapped row opens MessageDataActivity with that row's fields.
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
import com.kd.projectrack.util.MessageDataActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchArticleFragment extends BaseFragment<MineBean> implements MineView, BaseQuickAdapter.OnItemClickListener {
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
     * Search type sent with every request and given to the adapter; set by searchResult, to
     * article when SearchActivity creates this page.
     */
    String type;
    /**
     * Latest keyword, overwritten by each event or tag tap before searchList runs.
     */
    String search;

    /**
     * Null when the hot-keyword request failed or returned no data; initHotKey then adds no tags.
     */
    private List<HotSearchKeyWordsEntity> mHotKeyList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // initData must run before any result arrives, since onMineListSuccess uses
        // mResultAdapter.
        initData();
        initHotKey();
    }

    /**
     * The adapter takes type when it is built, so searchResult must have run before the view is
     * created.
     */
    private void initData(){
        arrayList = new ArrayList<>();
        mResultAdapter = new MyCollectionAdapter(type, 2, R.layout.ry_mycollection_article, arrayList);
        // A grid with one column lays the results out as a plain vertical list.
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(this);

    }

    public void searchResult(String type,List<HotSearchKeyWordsEntity> mHotKeyList){
        this.type = type;
        this.mHotKeyList = mHotKeyList;
    }

    /**
     * Uses the inherited Url, hashMap and mainPresenter; each call rewrites the type and search
     * entries, and the reply arrives in onMineListSuccess.
     */
    public void searchList(){
        Url = "https://api.school.example/api/user/search";
        hashMap.put("type",type);
        hashMap.put("search",search);
        mainPresenter.mineRequestList(this);
    }

    /**
     * Returns the same request-type string resource that SearchActivity uses for its hot-keyword
     * request.
     */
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
        // The cast assumes the payload list is an ArrayList. The same reference then backs the
        // adapter and onItemClick, so a row position indexes the right item.
        arrayList = (ArrayList<MineBean>) data;
        // An empty or null result empties the adapter, so no previous rows stay under the empty view.
        mResultAdapter.setNewData(arrayList);
        if (arrayList==null||arrayList.size()==0){
            ryNull.setVisibility(View.VISIBLE);
        }else {
            ryNull.setVisibility(View.GONE);
            mResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so views can be changed here; events
     * with any other code, such as the specialty page's, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        if (eventData.getEventCode() == StaticClass.SEARCHARTICLE) {
            search = eventData.getMessage().toString();
            // The loading dialog is shown only while the empty view is not visible.
            if (ryNull.getVisibility()!=View.VISIBLE){
                loadShow(getString(R.string.load_all_search));
            }
            searchList();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Being registered only between onStart and onStop means a search posted while this page
        // is stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the row from arrayList, the list the adapter shows. The id becomes text by
     * concatenation, so 42 becomes "42", and collect is sent only when the row has a collection
     * value.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title",arrayList.get(position).getName());
        bundle.putString("content",arrayList.get(position).getDetail_url());
        bundle.putString("id",arrayList.get(position).getId()+"");
        if (arrayList.get(position).getCollection()==null){
            bundle.putString("collect",null);
        }else {
            bundle.putString("collect","collect");
        }
        Helper.getHelp().Jump(getActivity(), MessageDataActivity.class, bundle);
    }

    /**
     * With a null list it returns at once and no tags are added; otherwise it removes earlier tag
     * views before attaching a new adapter.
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
                // Searches directly rather than through EventBus, so the activity's search box is
                // left as it is; only this path swaps the tag cloud for the result area. Returning
                // true marks the tap as handled.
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
