/*
 * Shows the user's addresses and serves two roles, chosen by the type in the launching intent. In
 * select mode a tap posts the chosen address on the event bus and closes the screen. Otherwise a
 * tap opens AddressDataActivity in update mode with the address fields in a bundle, and the add
 * button opens it in add mode. onResume calls onRefresh every time, so the list is fetched again
 * whenever the screen returns. onRefresh and onLoadMore both call getAddress, and
 * onHomeListSuccess merges each response according to page.
 */
package com.kd.projectrack.mine.address;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.HomeBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.HomeView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.kd.projectrack.util.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends ReFreshActivity<HomeBean> implements HomeView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    /**
     * The adapter receives arrayList when it is created. Because page 1 may replace that list,
     * onHomeListSuccess hands the current one over with setNewData.
     */
    AddressAdapter addressAdapter;
    /**
     * Rebuilt before each jump, so no keys carry over from an earlier launch.
     */
    Bundle bundle;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        init("地址管理");
        arrayList=new ArrayList<>();
        addressAdapter = new AddressAdapter(arrayList);
        toolRecycler.setLayoutManager(new CustomLinearLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        toolRecycler.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(this);
        addressAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //1015 选择地址并返回，其余进入编辑
        if (getIntent().getExtras().getInt("type")==StaticClass.TYPE_ADDRESS_SELECT){
            // Carries the whole address so the receiver can show it without another request. The
            // id is sent as a string.
            EventData eventData=new EventData(StaticClass.TYPE_ADDRESS_SELECT_GET);
            eventData.setAddressPhone(arrayList.get(position).getPhone());
            eventData.setIs_default(arrayList.get(position).getIs_default());
            eventData.setAddressName(arrayList.get(position).getConsignee());
            eventData.setAddressArea(arrayList.get(position).getRegion_full_name());
            eventData.setAddressData(arrayList.get(position).getAddress());
            eventData.setAddressId(arrayList.get(position).getId()+"");
            EventBus.getDefault().post(eventData);
            finish();
        }else {
            // These keys match the ones AddressDataActivity reads in initView. region_id goes as a
            // string and is_default as an int, and TYPE_ADDRESS_UPDATE puts that screen in update
            // mode.
            bundle=new Bundle();
            bundle.putString("title", "编辑地址");
            bundle.putString("id", arrayList.get(position).getId()+"");
            bundle.putInt("type", StaticClass.TYPE_ADDRESS_UPDATE);
            bundle.putString("name", arrayList.get(position).getConsignee());
            bundle.putString("phone", arrayList.get(position).getPhone());
            bundle.putString("detailed_address",arrayList.get(position).getAddress());
            bundle.putString("addressArea", arrayList.get(position).getRegion_full_name());
            bundle.putString("region_id", arrayList.get(position).getRegion_id()+"");
            bundle.putInt("is_default", arrayList.get(position).getIs_default());
            Helper.getHelp().Jump(this,AddressDataActivity.class,bundle);
        }
    }
    @Override
    protected void onResume() {
        // Runs on first start, which does the initial load, and again on returning from
        // AddressDataActivity, which shows any change made there.
        super.onResume();
        onRefresh();
    }
    @OnClick(R.id.tv_address_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_add: {
                // Opens the empty form; AddressDataActivity uses add mode for any type other than
                // TYPE_ADDRESS_UPDATE.
                bundle = new Bundle();
                bundle.putString("title", "添加地址");
                bundle.putInt("type", StaticClass.TYPE_ADDRESS_ADD);
                Helper.getHelp().Jump(this, AddressDataActivity.class, bundle);
                break;
            }
        }
    }
    @Override
    public String type() {
        // Every request from this screen is a read, so the type is fixed.
        return getString(R.string.typeGet);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        getAddress();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getAddress();
    }

    /**
     * 地址列表
     */
    public void getAddress() {
        // Refresh and load-more both fetch through here; onHomeListSuccess tells them apart by
        // page.
        Url = "https://api.campus-shop.example/api/user/address";
        mainPresenter.homeRequestList(this);
    }


    @Override
    public void onHomeSuccess(DataSource<HomeBean> homeBeanDataSource) {

    }

    /**
     * Example: when page is 1 and three addresses come back, arrayList becomes those three and the
     * empty view is hidden. A later page that returns none marks no more data and keeps the three.
     */
    @Override
    public void onHomeListSuccess(DataSource<List<HomeBean>> homeBeanDataSource) {
        loaDismiss();
        // Page 1 replaces the list; an empty first page shows the placeholder and clears the
        // previous entries.
        if (page == 1) {
            toolSmart.finishRefresh();
            if (homeBeanDataSource.getData() == null || homeBeanDataSource.getData().size() == 0) {
                arrayList.clear();
                ryNull.setVisibility(View.VISIBLE);
            } else {
                // The cast requires the returned list to be an ArrayList; the adapter is pointed
                // at this new list below.
                arrayList= (ArrayList<HomeBean>) homeBeanDataSource.getData();
                ryNull.setVisibility(View.GONE);
            }
        } else {
            // Later pages append; an empty page sets the no-more-data state.
            if (homeBeanDataSource.getData() == null || homeBeanDataSource.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            // finishLoadMore runs in both cases to stop the loading indicator.
            toolSmart.finishLoadMore();
            if (homeBeanDataSource.getData()!=null){
                arrayList.addAll(homeBeanDataSource.getData());
            }
        }
        // setNewData is needed because page 1 may have replaced arrayList with a different object.
        addressAdapter.setNewData(arrayList);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
