/*
 * Shows one goods item and sends its requests through one path. Each action sets diffe, clears
 * hashMap, sets Url and calls shopRequest. type() and onShopSuccess both read diffe, so it must be
 * set before each request and not changed until the reply arrives. The detail load uses GET, while
 * collection and cart-add use POST. The spec dialog answers through onSpecsSelect, and buy, set
 * when the dialog is opened, decides whether the cart reply only shows a toast or opens checkout.
 */
package com.kd.projectrack.shop.shopdetails;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SpecsInter;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.shop.dlg.SpecsDialog;
import com.kd.projectrack.util.Help;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail: loads the goods of the "id" extra, toggles its collection, and adds a chosen spec
 * to the cart; buying adds to the cart and goes straight to checkout with that cart line. The
 * diffe field tells onShopSuccess which request answered: 0 detail, 1 collection, 2 add to cart.
 */
public class ShopDetailsActivity extends AppActivity implements ShopView, SpecsInter {

    @BindView(R.id.iv_shop_details_img)
    ImageView ivShopDetailsImg;
    @BindView(R.id.tv_shop_details_name)
    TextView tvShopDetailsName;
    @BindView(R.id.tv_shop_details_money)
    TextView tvShopDetailsMoney;
    @BindView(R.id.tv_shop_details_past)
    TextView tvShopDetailsPast;
    @BindView(R.id.tv_shop_details_content)
    TextView tvShopDetailsContent;
    @BindView(R.id.web_shop_details)
    WebView webShopDetails;
    @BindView(R.id.iv_shop_details_collect)
    ImageView ivShopDetailsCollect;

    //商品ID
    String id;
    //商品详情, 规格弹框用
    ShopBean shopBean;
    //是否已收藏
    boolean collect;
    //true: 立即购买, false: 加入购物车
    boolean buy;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initView() {
        init("商品详情");
        id = getIntent().getExtras().getString("id");
        // A plain WebViewClient keeps page links loading inside this WebView instead of passing
        // them to a browser app.
        webShopDetails.setWebViewClient(new WebViewClient());
        loadShow(getString(R.string.load_all_app));
        // diffe 0 makes type() return GET and sends the reply to the detail branch of
        // onShopSuccess.
        diffe = 0;
        // Cleared so that entries left from an earlier request are not sent with this one.
        hashMap.clear();
        Url = "https://api.shop-backend.example/api/shop/goods/detail/" + id;
        mainPresenter.shopRequest(this);
    }

    @OnClick({R.id.ly_shop_details_collect, R.id.ly_shop_details_car, R.id.tv_shop_details_add, R.id.tv_shop_details_buy})
    public void onViewClicked(View view) {
        // Every button here needs a logged-in user, including the one that opens the cart. When
        // upLogin returns false, the tap is ignored.
        if (!Help.getHelp().upLogin(this)) {
            return;
        }
        switch (view.getId()) {
            //收藏 / 取消收藏
            case R.id.ly_shop_details_collect:
                // The loading text follows the current state. While collect is true, the request
                // counts as a cancel.
                loadShow(collect ? "取消中..." : "收藏中...");
                diffe = 1;
                hashMap.clear();
                Url = "https://api.shop-backend.example/api/shop/goods/collection/" + id;
                mainPresenter.shopRequest(this);
                break;
            //购物车
            case R.id.ly_shop_details_car:
                Helper.getHelp().Jump(this, CarActivity.class, null);
                break;
            case R.id.tv_shop_details_add:
            case R.id.tv_shop_details_buy:
                // Choosing a spec needs the loaded goods, so the add and buy buttons do nothing
                // until the detail reply has data.
                if (shopBean == null) {
                    return;
                }
                // Recorded now and read later in case 2 of onShopSuccess, after the dialog and the
                // cart request.
                buy = view.getId() == R.id.tv_shop_details_buy;
                new SpecsDialog(this, shopBean, id, this).show();
                break;
        }
    }

    /**
     * SpecsDialog hands back the item id of the chosen spec and the quantity.
     */
    @Override
    public void onSpecsSelect(String item_id, String number) {
        loadShow(getString(R.string.load_all_app));
        diffe = 2;
        // Clearing first leaves only item_id and number in the map sent with the add request.
        hashMap.clear();
        hashMap.put("item_id", item_id);
        hashMap.put("number", number);
        Url = "https://api.shop-backend.example/api/shop/cart/add/" + id;
        mainPresenter.shopRequest(this);
    }

    @Override
    public String type() {
        // Only the detail load uses GET. diffe 1 and 2 both use POST.
        if (diffe == 0)
            return getString(R.string.typeGet);
        return getString(R.string.typePost);
    }

    @Override
    public void onShopSuccess(DataSource<ShopBean> dataSource) {
        loaDismiss();
        switch (diffe) {
            case 0:
                if (dataSource.getData() == null) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                shopBean = dataSource.getData();
                Helper.getHelp().imageGlide(this, shopBean.getThumb(), ivShopDetailsImg);
                tvShopDetailsName.setText(shopBean.getName());
                tvShopDetailsMoney.setText("¥" + shopBean.getPrice());
                tvShopDetailsPast.setText("¥" + shopBean.getMarket_price());
                // Draws the market price with a line through it.
                tvShopDetailsPast.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvShopDetailsContent.setText(shopBean.getShort_desc());
                // A non-null collection object means this goods item is already collected.
                upCollect(shopBean.getCollection() != null);
                // isSpace treats null, empty and whitespace-only URLs the same way, and hides the
                // web view for all of them.
                if (StringUtils.isSpace(shopBean.getDetail_url())) {
                    webShopDetails.setVisibility(View.GONE);
                } else {
                    webShopDetails.setVisibility(View.VISIBLE);
                    webShopDetails.loadUrl(shopBean.getDetail_url());
                }
                break;
            case 1:
                // The server answers with the collection after the toggle (null: not collected).
                upCollect(dataSource.getData() != null && dataSource.getData().getCollection() != null);
                // The toast follows the new state: "收藏成功" after collecting, and the cancel text
                // after removing.
                ToastUtils.showShort(collect ? "收藏成功" : "取消收藏成功");
                break;
            case 2:
                // Adding to the cart only shows a toast and stays on this screen.
                if (!buy) {
                    ToastUtils.showShort("加入购物车成功");
                    return;
                }
                // 立即购买: checkout with the cart line just added.
                List<String> cartIdList = new ArrayList<>();
                // Adding "" puts the cart id in the list as a String. For example, 57 becomes
                // "57".
                cartIdList.add(dataSource.getData().getCart_id() + "");
                Bundle bundle = new Bundle();
                // The cast holds because the list was created as an ArrayList just above, and
                // putStringArrayList needs an ArrayList.
                bundle.putStringArrayList("cart_id_list", (ArrayList<String>) cartIdList);
                Helper.getHelp().Jump(this, TallyOrderActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> dataSource) {

    }

    /**
     * Stores the state that the collect click reads to pick its loading text, and swaps the icon
     * to match.
     */
    public void upCollect(boolean collect) {
        this.collect = collect;
        if (collect)
            ivShopDetailsCollect.setImageResource(R.drawable.ic_type_not_collect_up);
        else
            ivShopDetailsCollect.setImageResource(R.drawable.ic_shop_collect);
    }
}
