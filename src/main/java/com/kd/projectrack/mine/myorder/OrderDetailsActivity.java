/*
 * Loads the single order whose id comes in the "order_id" extra and fills the status, number,
 * address, goods list and money lines from the reply. initView sets up an empty adapter and fires
 * a GET request. onShopSuccess keeps the order in shopBean and builds a new goods list, and bind
 * renders each goods row. The pay tap works only after shopBean is set, and it passes the order's
 * id and total on to PayActivity.
 */
package com.kd.projectrack.mine.myorder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.view.ShopView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.shop.shopdetails.PayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情: number, status, goods, amounts and address of the order in the "order_id" extra; an
 * unpaid order can be paid from here.
 */
public class OrderDetailsActivity extends AppActivity<ShopBean.ItemsBeanX> implements ShopView {

    @BindView(R.id.tv_order_details_status)
    TextView tvOrderDetailsStatus;
    @BindView(R.id.tv_order_details_no)
    TextView tvOrderDetailsNo;
    @BindView(R.id.tv_order_details_name)
    TextView tvOrderDetailsName;
    @BindView(R.id.tv_order_details_phone)
    TextView tvOrderDetailsPhone;
    @BindView(R.id.tv_order_details_address)
    TextView tvOrderDetailsAddress;
    @BindView(R.id.recycler_order_details)
    RecyclerView recyclerOrderDetails;
    @BindView(R.id.tv_order_details_goods_money)
    TextView tvOrderDetailsGoodsMoney;
    @BindView(R.id.tv_order_details_fare_money)
    TextView tvOrderDetailsFareMoney;
    @BindView(R.id.tv_order_details_coupon_money)
    TextView tvOrderDetailsCouponMoney;
    @BindView(R.id.tv_order_details_sum_money)
    TextView tvOrderDetailsSumMoney;
    @BindView(R.id.ly_order_details_pay)
    LinearLayout lyOrderDetailsPay;

    //订单详情
    ShopBean shopBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        init("订单详情");
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        // boundControl receives the empty arrayList here. onShopSuccess later gives the adapter a
        // new list through setData, so the rows come from there and not from this instance.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerOrderDetails, this, false, R.layout.ry_order_buy, 1, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));
        // The launching intent must carry extras with "order_id". That id is appended to the order
        // path.
        Url = "https://api.school.example/api/shop/order/" + getIntent().getExtras().getString("order_id");
        mainPresenter.shopRequest(this);
    }

    @Override
    public void bind(ShopBean.ItemsBeanX data, ViewHolder viewHolder, int type, int position) {
        super.bind(data, viewHolder, type, position);
        // Each row shows the thumb, the name, the price and the quantity. For example, a price of
        // 12.5 and a number of 2 show as "¥12.5" and "x2".
        viewHolder.setImageResource(R.id.iv_item_img, data.getThumb());
        viewHolder.setText(R.id.tv_item_name, data.getName());
        viewHolder.setText(R.id.tv_item_order_money, "¥" + data.getPrice());
        viewHolder.setText(R.id.tv_item_number, "x" + data.getNumber());
    }

    @OnClick(R.id.tv_order_details_pay)
    public void onViewClicked(View view) {
        // shopBean is still null before a reply with data arrives, and in that case a tap does
        // nothing.
        if (shopBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Adding "" turns the order id into a String whatever its type. The total goes to
        // PayActivity under "order_money".
        bundle.putString("order_id", shopBean.getOrder_id() + "");
        bundle.putString("order_money", shopBean.getTotal_amount());
        Helper.getHelp().Jump(this, PayActivity.class, bundle);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onShopSuccess(DataSource<ShopBean> dataSource) {
        loaDismiss();
        // A reply without data leaves the screen and shopBean as they were.
        if (dataSource.getData() == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        shopBean = dataSource.getData();
        tvOrderDetailsStatus.setText(statusName(shopBean.getStatus()));
        tvOrderDetailsNo.setText("订单编号：" + shopBean.getOrder_no());
        // The three address views are written only when the order has an address. Otherwise they
        // keep their layout text.
        if (shopBean.getAddress() != null) {
            tvOrderDetailsName.setText(shopBean.getAddress().getConsignee());
            tvOrderDetailsPhone.setText(shopBean.getAddress().getPhone());
            tvOrderDetailsAddress.setText(shopBean.getAddress().getFull_address());
        }
        // The items are copied, or an empty list is used when items is null, so setData never
        // receives null.
        arrayList = shopBean.getItems() == null ? new ArrayList<ShopBean.ItemsBeanX>() : new ArrayList<>(shopBean.getItems());
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
        tvOrderDetailsGoodsMoney.setText("¥" + shopBean.getSub_total());
        tvOrderDetailsFareMoney.setText("¥" + shopBean.getShipping_fee());
        // The coupon is shown as a deduction. A coupon_value of 5 shows as "— ¥5".
        tvOrderDetailsCouponMoney.setText("— ¥" + shopBean.getCoupon_value());
        tvOrderDetailsSumMoney.setText("¥" + shopBean.getTotal_amount());
        // Only an unpaid order can be paid.
        lyOrderDetailsPay.setVisibility("wait".equals(shopBean.getStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShopListSuccess(DataSource<List<ShopBean>> dataSource) {

    }

    /**
     * Status names as on the order tabs.
     */
    public String statusName(String status) {
        // A null status gives an empty status line instead of matching nothing in the switch.
        if (status == null) {
            return "";
        }
        switch (status) {
            case "wait":
                return "待付款";
            case "paid":
                return "待发货";
            case "shipped":
                return "待收货";
            case "completed":
                return "已完成";
            case "canceled":
                return "已取消";
        }
        // Codes not listed above are shown as they are. For example, "refunded" is displayed as
        // "refunded".
        return status;
    }
}
