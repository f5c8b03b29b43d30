/*
 * Lists corps in a pull-to-refresh RecyclerView. initView wires the adapter, sets the request URL,
 * creates the presenter and then asks for the list. The presenter's success callback replaces the
 * adapter data and ends the refresh animation. Pulling down sends the same request again, and
 * tapping a row opens TypeActivity with that corps' id.
 */
package com.kd.projectrack.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.CorpsSystemBean;
import com.kd.current.bean.DataSource;
import com.kd.current.presenter.CorpsSystemPresenter;
import com.kd.current.util.Helper;
import com.kd.current.util.ReFresh;
import com.kd.current.view.CorpsSystemView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.type.TypeActivity;
import com.kd.projectrack.util.CorpsSystemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 兵团列表
 */
public class CorpsSystemActivity extends AppActivity<CorpsSystemBean> implements CorpsSystemView, ReFresh {
    @BindView(R.id.corps_system_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_mine)
    SmartRefreshLayout smartMine;


    private CorpsSystemAdapter mAdapter;
    private CorpsSystemPresenter mPresenter;


    @Override
    protected int provideContentViewId() {

        return R.layout.activity_corps_system;
    }


    @Override
    protected void initView() {
        init("兵团列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CorpsSystemAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem returns null for a position outside the data, so a tap that lands while
                // the data is being swapped is dropped.
                CorpsSystemBean item = mAdapter.getItem(position);
                if (item != null) {

                    Bundle bundle = new Bundle();
                    // The id goes in as a string under the key corpsSystemId, so the receiving
                    // screen must read it as a string.
                    bundle.putString("corpsSystemId", String.valueOf(item.id));
                    Helper.getHelp().Jump(CorpsSystemActivity.this, TypeActivity.class, bundle);
                }

            }
        });

        Url = "https://api.host.example/api/recruit_student/legion";

        mPresenter = new CorpsSystemPresenter(this);


        // Pull-to-refresh calls back into onRefresh. Load more is then turned off, which leaves
        // onLoadMore as an empty hook.
        Helper.getHelp().reFreshListener(smartMine, this);

        //不需要上拉加载
        smartMine.setEnableLoadMore(false);

        mPresenter.getCorpsSystemList(this);
    }

    @Override
    public String type() {
        // The request method comes from a string resource, here the GET variant.
        return getString(R.string.typeGet);
    }

    /**
     * 获取 兵团列表 回调
     */
    @Override
    public void onCorpsSystemListSuccess(DataSource<List<CorpsSystemBean>> info) {
        // setNewData replaces the list rather than appending to it, which fits a list that is only
        // ever refreshed whole.
        mAdapter.setNewData(info.getData());

        smartMine.finishRefresh();
    }


    @Override
    public void onRefresh() {
        mPresenter.getCorpsSystemList(this);
    }

    @Override
    public void onLoadMore() {

    }


}
