/*
 * Runs inside a fragment the same category-to-tabs flow as ShopActivity, plus a search bar and a
 * cart button. initView calls initData, which creates the title and fragment lists, shows a
 * loading indicator and requests the category list with this fragment as the ShopView.
 * onShopListSuccess hides the indicator, builds a leading type "0" tab and then one
 * ShopTypeFragment per category, and wires the pager and tab strip. The search views open
 * SearchActivity and the cart icon opens CarActivity.
 */
package com.kd.projectrack.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.Helper;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.home.SearchActivity;
import com.kd.projectrack.shop.shopdetails.CarActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment<String> implements ShopView {

    @BindView(R.id.ly_home_search)
    LinearLayout lyHomeSearch;
    @BindView(R.id.tv_shop_search)
    TextView tvShopSearch;
    @BindView(R.id.tab_shop)
    SlidingTabLayout tabShop;
    @BindView(R.id.pager_shop)
    ViewPager pagerShop;

    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;
    ShopTypeFragment shopTypeFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        initData();
    }

    private void initData() {
        // Created before the request is sent, so onShopListSuccess has lists to append to.
        fragments = new ArrayList<>();
        arrayList=new ArrayList<>();
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/shop/category";
        mainPresenter.shopRequestList(this);
    }

    /**
     * tv_shop_search opens the search like ly_home_search.
     */
    @OnClick({R.id.ly_home_search, R.id.tv_shop_search, R.id.iv_shop_car})
    public void onViewClicked(View view) {
        // iv_shop_car has no bound field and reaches this method only through its click listener.
        switch (view.getId()) {
            case R.id.iv_shop_car:
//                购物车
                Helper.getHelp().Jump(getActivity(), CarActivity.class, null);
                break;
            case R.id.ly_home_search:
            case R.id.tv_shop_search:
//                搜索
                Helper.getHelp().Jump(getActivity(), SearchActivity.class, null);
                break;
        }
    }

    @Override
    public void onShopSuccess(DataSource<ShopBean> shopBeanDataSource) {

    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> listDataSource) {
        loaDismiss();
        // Index 0 is a fixed tab with type id "0". Each category then appends its name and its id
        // as text, keeping titles and fragments index-aligned, so three categories give the pager
        // four pages.
        arrayList.add("全部");
        shopTypeFragment= new ShopTypeFragment();
        shopTypeFragment.setTypeId("0");
        fragments.add(shopTypeFragment);
        for (int i = 0; i < listDataSource.getData().size(); i++) {
            arrayList.add(listDataSource.getData().get(i).getName());
            shopTypeFragment= new ShopTypeFragment();
            shopTypeFragment.setTypeId(listDataSource.getData().get(i).getId()+"");
            fragments.add(shopTypeFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new PagerSelectAdapter(getChildFragmentManager(), fragments, arrayList);
        pagerShop.setAdapter(pagerAdapter);
        pagerShop.setCurrentItem(0);
        // The limit equals the page count, so the pager keeps every category page alive instead of
        // recreating it on swipes; with four tabs the limit is 4.
        pagerShop.setOffscreenPageLimit(arrayList.size());
        tabShop.setViewPager(pagerShop, arrayList.toArray(new String[arrayList.size()]));

    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }
}
