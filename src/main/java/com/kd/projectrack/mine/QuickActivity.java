/*
 * Lists quick-access items fetched from the server and opens one in a detail screen when tapped.
 * initView builds an empty list and adapter, shows a loader and requests the list.
 * onHomeListSuccess puts the fetched list into both the inherited arrayList field and the adapter.
 * onItemClick then reads the tapped entry's title and detail URL from that same field.
 */
package com.kd.projectrack.mine;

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
import com.kd.current.view.HomeView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.MessageDataActivity;
import com.kd.projectrack.util.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuickActivity extends AppActivity<HomeBean> implements HomeView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_quick)
    RecyclerView recyclerQuick;

    NewsAdapter newsAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quick;
    }

    @Override
    protected void initView() {
        init("快捷访问");
        // Created before the adapter so that the adapter starts with a non-null list.
        arrayList=new ArrayList<>();
        newsAdapter=new NewsAdapter(arrayList,1,this);
        recyclerQuick.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL));
        recyclerQuick.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);

        loadShow(getString(R.string.load_all_app));

        Url = "https://api.school-portal.example/api/quick_access";
        mainPresenter.homeRequestList(this);
    }

    /**
     * position indexes arrayList, which stays in step with the adapter because both were given the
     * same list in onHomeListSuccess.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        bundle.putString("title",arrayList.get(position).getTitle());
        bundle.putString("content",arrayList.get(position).getDetail_url());
        Helper.getHelp().Jump(this,MessageDataActivity.class,bundle);
    }

    @Override
    public void onHomeSuccess(DataSource<HomeBean> source) {

    }

    @Override
    public void onHomeListSuccess(DataSource<List<HomeBean>> source) {
        loaDismiss();
        arrayList = (ArrayList<HomeBean>) source.getData();
        // Replaces the adapter's contents with the fetched list so rows and arrayList indices line
        // up.
        newsAdapter.setNewData(arrayList);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Always get, because this screen makes only one kind of request.
     */
    @Override
    public String type() {
        return getString(R.string.typeGet);
    }
}
