/*
 * Shows a two-column grid of shop goods for one category and pages through them with the inherited
 * refresh and load-more handling. initView builds the adapter over arrayList and marks the
 * fragment prepared. lazyLoad starts the first refresh once, when the fragment is both prepared
 * and visible. onRefresh and onLoadMore both call getData, which sets the request address and
 * category filter and asks the presenter. The presenter answers through onShopListSuccess, which
 * replaces the list on page 1 and appends to it on later pages. setTypeId must run before the
 * first load for the category filter to apply.
 */
package com.kd.projectrack.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.util.Helper;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;
import com.kd.projectrack.shop.shopdetails.ShopDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeFragment extends ReFreshFragment<ShopBean> implements ShopView {


    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;


    ShopAdapter mShopAdapter;

    String id;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_type;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {
        // Set here and cleared in lazyLoad, so the first load happens only once per view creation.
        isPrepared = true;
        arrayList = new ArrayList<>();
        mShopAdapter = new ShopAdapter(arrayList, getActivity());
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        toolRecycler.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The item id is turned into a string and handed to the detail screen under the
                // key "id".
                bundle.putString("id",arrayList.get(position).getId()+"");
                Helper.getHelp().Jump(getActivity(), ShopDetailsActivity.class,bundle);

            }
        });

    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared before refreshing so later visibility changes do not start another first load.
        isPrepared = false;
        onRefresh();

    }

    public void setTypeId(String typeId) {
        this.id = typeId;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onShopSuccess(DataSource<ShopBean> shopBeanDataSource) {

    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> data) {
        loaDismiss();
        if (page == 1) {
            toolSmart.finishRefresh();
            if (data.getData() == null || data.getData().size() == 0) {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);
            } else {
                // The list reference is swapped for the returned one, which is why the adapter is
                // handed the list again below.
                arrayList = (ArrayList<ShopBean>) data.getData();
                ryNull.setVisibility(View.GONE);
            }
        } else {
            // An empty page means there is no more data.
            if (data.getData() == null || data.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            if (data.getData() != null) {
                arrayList.addAll(data.getData());
            }
        }
        // setNewData gives the adapter the current reference, because page 1 may have replaced
        // arrayList.
        mShopAdapter.setNewData(arrayList);
        mShopAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getData();
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    public void getData() {
        Url = "https://api.shop-backend.example/api/shop/goods";
        // A blank id or "0" adds no category_id, so the request carries no category filter from
        // this method.
        if (!StringUtils.isSpace(id)) {
            if (!id.equals("0")) {
                hashMap.put("category_id", id);
            }

        }
        mainPresenter.shopRequestList(this);
    }
}
