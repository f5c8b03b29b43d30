/*
 * Shows one category of the user's saved items as a paged, pull-to-refresh list and opens the
 * matching detail screen when a row is tapped. The category string passed to setType before the
 * view is built picks the row layout, the request path and the click target. Loading waits until
 * the page is both prepared and visible. After that, onRefresh and onLoadMore both call getData,
 * which sets Url and asks the presenter for the list. The presenter's reply reaches
 * onMineListSuccess, which replaces or extends arrayList by page and hands it to the adapter.
 */
package com.kd.projectrack.mine.mycollection;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;
import com.kd.projectrack.mine.example.collect.WriteCollectActivity;
import com.kd.projectrack.shop.shopdetails.ShopDetailsActivity;
import com.kd.projectrack.study.CourseDataActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.MessageDataActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表，按类型显示
 */
public class ArticleFragment extends ReFreshFragment<MineBean> implements MineView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    MyCollectionAdapter mMyCollectionAdapter;

    /**
     * Must be set through setType before initView runs, because initView and onItemClick switch on
     * it and a switch on a null String throws NullPointerException.
     */
    String type;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {

        isPrepared = true;
        arrayList = new ArrayList<>();
        // Specialty, article and exercises rows use the article layout; every other type, such as
        // course and goods, falls to the other layout, whose rows the adapter fills with an image
        // and a second text.
        switch (type) {
            case "specialty"://专业
            case "article"://文章
            case "exercises"://习题
                // State 1 tells the adapter to read row text from each item's nested collection
                // object.
                mMyCollectionAdapter = new MyCollectionAdapter(type, 1, R.layout.ry_mycollection_article, arrayList);
                break;
            default:
                mMyCollectionAdapter = new MyCollectionAdapter(type, 1, R.layout.ry_mycollection_article_other, arrayList);
                break;

        }

        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mMyCollectionAdapter);
        mMyCollectionAdapter.setOnItemClickListener(this);
        tvNullDescribe.setText(getString(R.string.load_collect_txt));
    }

    @Override
    protected void lazyLoad() {
        // Clearing isPrepared after the first pass makes this automatic load run once per created
        // view; later reloads come from pull-to-refresh or load-more.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        loadShow(getString(R.string.load_all_app));
        onRefresh();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycollection;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getData();
    }

    public void getData() {
        // The path ends with this tab's type, so each tab requests only its own category, e.g.
        // type goods ends the path in /index/goods.
        this.Url = "https://api.campus.example/api/user/collection/index/" + type;//加类型
        mainPresenter.mineRequestList(this);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String type() {
        // Supplies the request method string to the MineView contract.
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> dataSource) {

    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> data) {

        loaDismiss();
        // Page 1 is treated as a fresh load that replaces the list; any other page is appended.
        if (page == 1) {
            toolSmart.finishRefresh();
            // An empty or null first page shows the empty view and clears the previous list.
            if (null == data.getData() || data.getData().size() == 0) {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);
            } else {
                // The response list becomes the backing list, so later load-more pages are
                // appended to it.
                arrayList = (ArrayList<MineBean>) data.getData();
                ryNull.setVisibility(View.GONE);
            }
        } else {
            // An empty new page signals "no more data".
            if (null == data.getData() || data.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            // Runs after the no-more-data call as well, so the load-more spinner is always
            // stopped.
            toolSmart.finishLoadMore();
            if (null != data.getData()) {
                arrayList.addAll(data.getData());
            }
        }
        // Passing the list again is needed because the reference may have been replaced on a
        // first-page load.
        mMyCollectionAdapter.setNewData(arrayList);
        mMyCollectionAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes arrayList directly, which holds because the adapter was last given this
        // same list.
        Bundle bundle = new Bundle();
        switch (type) {
            case "article"://文章
                bundle.putString("title", arrayList.get(position).getCollection().getTitle());
                bundle.putString("content", arrayList.get(position).getCollection().getDetail_url());
                bundle.putString("id", arrayList.get(position).getCollection().getId() + "");
                bundle.putString("collect", "collect");
                Helper.getHelp().Jump(getActivity(), MessageDataActivity.class, bundle);
                break;
            case "specialty"://专业
                // Specialty passes the collected item's id as an int under the key type.
                bundle.putInt("type", arrayList.get(position).getCollection().getId());
                Helper.getHelp().Jump(getActivity(), TypeDetailsActivity.class, bundle);

                break;
            case "course"://课程
                bundle.putString("id", arrayList.get(position).getCollection().getId() + "");
                bundle.putString("title", arrayList.get(position).getCollection().getName());
                // A course without a specialty (the adapter guards this when drawing too) passes no
                // specialty_id.
                bundle.putString("specialty_id", arrayList.get(position).getSpecialty() == null ? null : arrayList.get(position).getSpecialty().getId() + "");
                bundle.putString("titleContent", arrayList.get(position).getCollection().getName());
                Helper.getHelp().Jump(getActivity(), CourseDataActivity.class, bundle);
                break;
            case "exercises"://题目

                bundle.putString("id", arrayList.get(position).getCollection().getId() + "");
                Helper.getHelp().Jump(getActivity(), WriteCollectActivity.class, bundle);
                break;
            case "goods"://商品
                bundle.putString("id", arrayList.get(position).getCollection().getId() + "");
                Helper.getHelp().Jump(getActivity(), ShopDetailsActivity.class, bundle);
                break;

        }
    }
}
