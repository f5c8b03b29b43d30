/*
 * Shows shop categories as swipeable tabs. initView creates the title and fragment lists, shows a
 * loading indicator and asks mainPresenter for the category list with this activity as the
 * ShopView. onShopListSuccess hides the indicator and builds one ShopTypeFragment per tab. It then
 * hands both lists to a PagerSelectAdapter and links the tab strip to the pager.
 */
package com.kd.projectrack.shop;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends AppActivity<String> implements ShopView {

    @BindView(R.id.tab_shop)
    SlidingTabLayout tabShop;
    @BindView(R.id.pager_shop)
    ViewPager pagerShop;
    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;
    ShopTypeFragment shopTypeFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initView() {
        init("商 城");
        // Both lists start empty here and are only appended to in onShopListSuccess, so they must
        // exist before the response arrives.
        fragments = new ArrayList<>();
        arrayList = new ArrayList<>();
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/shop/category";
        mainPresenter.shopRequestList(this);

    }


    @Override
    public void onShopSuccess(DataSource<ShopBean> shopBeanDataSource) {

    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> listDataSource) {
        loaDismiss();
        // The first tab has a fixed title and type id "0", and each category then adds its name
        // and id in order, so titles and fragments stay index-aligned. Example: categories with
        // ids 5 and 7 give three titles and type ids "0", "5", "7".
        arrayList.add("全部");
        shopTypeFragment = new ShopTypeFragment();
        shopTypeFragment.setTypeId("0");
        fragments.add(shopTypeFragment);
        for (int i = 0; i < listDataSource.getData().size(); i++) {
            arrayList.add(listDataSource.getData().get(i).getName());
            shopTypeFragment = new ShopTypeFragment();
            shopTypeFragment.setTypeId(listDataSource.getData().get(i).getId() + "");
            fragments.add(shopTypeFragment);
        }
        pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments, arrayList);
        pagerShop.setAdapter(pagerAdapter);
        pagerShop.setCurrentItem(0);
        // The title array comes from arrayList, whose size equals the pager's page count because
        // both lists grew in step.
        tabShop.setViewPager(pagerShop, arrayList.toArray(new String[arrayList.size()]));


    }

    /**
     * Returns the typeGet string resource as this view's request type.
     */
    @Override
    public String type() {
        return getString(R.string.typeGet);
    }
}
