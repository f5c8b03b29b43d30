/*
 * Runs the checkout screen for cart items. On start it sends a checkout request and fills the item
 * list, shipping, price and coupon views from the reply, keeping the total in sumMoney. A chosen
 * address arrives as an EventBus event that sets address_id. A chosen coupon arrives through
 * selectType, which recomputes the shown total. Pressing buy sets diffe to 1 and sends a store
 * request; onJsonSuccess reads diffe to tell the two replies apart and, for the order reply, opens
 * PayActivity with the order id and total, then finishes. jsonStr builds the request body from the
 * current field values.
 */
package com.kd.projectrack.shop.shopdetails;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ShopBean;
import com.kd.current.bean.ShopJsonBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.JsonView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.address.AddressListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @details 结算订单界面
 */
public class TallyOrderActivity extends AppActivity<ShopBean.DetailsBean.ItemsBean> implements JsonView
        , CouponDlg.SelectType {

    @BindView(R.id.tv_address_item_default)
    TextView tvAddressItemDefault;
    @BindView(R.id.tv_address_item_area)
    TextView tvAddressItemArea;
    @BindView(R.id.tv_order_data)
    TextView tvOrderData;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.ry_order_default)
    RelativeLayout ryOrderDefault;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.tv_order_goods_money)
    TextView tvOrderGoodsMoney;
    @BindView(R.id.tv_order_fare_money)
    TextView tvOrderFareMoney;
    @BindView(R.id.tv_order_buy)
    TextView tvOrderBuy;
    @BindView(R.id.ry_order_select_more)
    RelativeLayout ryOrderSelectMore;
    @BindView(R.id.tv_order_send_type)
    TextView tvOrderSendType;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_order_sum_money)
    TextView tvOrderSumMoney;
    @BindView(R.id.et_order_remarks)
    EditText etOrderRemarks;
    @BindView(R.id.tv_order_store_yhq)
    TextView tvOrderStoreYhq;
    Bundle bundle;
    /**
     * Starts as "1" and is replaced by the shipping_selected value of the checkout reply.
     */
    String shipping_id = "1";//发货id
    /**
     * Stays null until an address event arrives, and the buy handler refuses to submit while it is
     * null or blank.
     */
    String address_id;//地址id
    String remark;//备注
    String couponId;//优惠券id
    String couponMoney;//优惠券金额
    /**
     * Total from the checkout reply; each coupon deduction starts from this value, not from the
     * shown total, so picking another coupon replaces the earlier discount instead of adding to
     * it.
     */
    double sumMoney;
    /**
     * Coupons offered for the first detail entry of the reply; while it is empty, tapping the
     * coupon row does nothing.
     */
    List<ShopBean.DetailsBean.CouponsBean> couponsBeanList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tallyorder;
    }

    @Override
    protected void initView() {
        init("结算订单");
        // Registered here and unregistered in onDestroy, so address events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        couponsBeanList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerOrder, this, false, R.layout.ry_order_buy, 1, RecyclerView.VERTICAL);

        loadShow(getString(R.string.load_all_app));
        // diffe 0 marks the pending request as the checkout query, so onJsonSuccess fills the page
        // from its reply.
        diffe = 0;
        Url = "https://api.shop-demo.example/api/shop/order/checkout";
        mainPresenter.shopJsonRequest(this);
    }

    @Override
    public void bind(ShopBean.DetailsBean.ItemsBean data, ViewHolder viewHolder, int type, int position) {
        super.bind(data, viewHolder, type, position);
        viewHolder.setImageResource(R.id.iv_item_img, data.getThumb());
        viewHolder.setText(R.id.tv_item_name, data.getName());
        viewHolder.setText(R.id.tv_item_order_money, data.getPrice());
        viewHolder.setText(R.id.tv_item_number, "x" + data.getNumber());
    }

    @OnClick({R.id.ry_order_default, R.id.tv_order_buy, R.id.ry_order_select_more, R.id.ry_order_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_order_default://默认地址
            case R.id.ry_order_select_more://跳转地址列表
                getAddress();
                break;
            case R.id.tv_order_buy:
                // isSpace is true for null or blank text, so buying is refused until an address
                // has been chosen.
                if (StringUtils.isSpace(shipping_id) || StringUtils.isSpace(address_id)) {
                    ToastUtils.showShort("请选择配送地址");
                    return;
                }
                // Set before the request so that onJsonSuccess treats the reply as a created order
                // and moves on to payment.
                diffe = 1;
                // Read just before the request so the body built by jsonStr carries the latest
                // remark text.
                remark = etOrderRemarks.getText().toString();
                loadShow(getString(R.string.load_all_app));
                Url = "https://api.shop-demo.example/api/shop/order/store/";
                mainPresenter.shopJsonRequest(this);
                break;
            case R.id.ry_order_coupon:
                // Nothing to pick, so no dialog is shown; the label was already set to the "none
                // available" text by the checkout reply.
                if (couponsBeanList == null || couponsBeanList.size() == 0) {
                    return;
                }
                CouponDlg couponDlg = new CouponDlg(TallyOrderActivity.this, (ArrayList<ShopBean.DetailsBean.CouponsBean>) couponsBeanList);
                couponDlg.setSelectType(this);
                couponDlg.show();
                break;
        }
    }

    @Override
    public void selectType(String couponName, String couponId, String couponMoney) {
        this.couponId = couponId;
        this.couponMoney = couponMoney;
        //放大1000倍相减后再还原，减少浮点误差
        tvOrderSumMoney.setText((sumMoney * 1000 - Double.parseDouble(couponMoney) * 1000) / 1000 + "");
        tvOrderStoreYhq.setText("— ￥" + couponMoney);
    }

    /**
     * 获取地址
     */
    public void getAddress() {
        // No result is read here; the address views are filled only when onMoonEvent receives a
        // TYPE_ADDRESS_SELECT_GET event.
        bundle = new Bundle();
        bundle.putInt("type", StaticClass.TYPE_ADDRESS_SELECT);
        Helper.getHelp().Jump(this, AddressListActivity.class, bundle);
    }

    @Override
    public String jsonStr() {
        //请求体
        List<ShopJsonBean.CartsBean> cartsBeanList = new ArrayList<>();
        ShopJsonBean.CartsBean cartsBean = new ShopJsonBean.CartsBean();
        // The launching intent must carry the cart ids as a string array list under
        // "cart_id_list".
        cartsBean.setCart_id(getIntent().getExtras().getStringArrayList("cart_id_list"));
        cartsBean.setShipping_id(shipping_id);
        // Gson leaves out null fields by default, so the body has no coupon entry until selectType
        // stores one.
        cartsBean.setCoupon(couponId);
        cartsBean.setRemark(remark);
        cartsBeanList.add(cartsBean);

        ShopJsonBean shopJsonBean = new ShopJsonBean();
        shopJsonBean.setCarts(cartsBeanList);
        shopJsonBean.setAddress_id(address_id);
        return new Gson().toJson(shopJsonBean);
    }

    @Override
    public void onJsonSuccess(DataSource<ShopBean> bean) {
        loaDismiss();
        switch (diffe) {
            case 0:
                // Only the first detail entry is used; if it has no items, the toast shows and
                // coupons, shipping and totals stay unset.
                arrayList = (ArrayList<ShopBean.DetailsBean.ItemsBean>) bean.getData().getDetails().get(0).getItems();
                if (arrayList == null || arrayList.size() == 0) {
                    ToastUtils.showShort("数据异常");
                    return;
                }
                couponsBeanList = bean.getData().getDetails().get(0).getCoupons();
                if (couponsBeanList == null || couponsBeanList.size() == 0) {
                    tvOrderStoreYhq.setText("无可用");
                    tvOrderStoreYhq.setTextColor(ContextCompat.getColor(this, R.color.fontGrey));
                } else {//可选优惠券
                    tvOrderStoreYhq.setText("请选择");
                    tvOrderStoreYhq.setTextColor(ContextCompat.getColor(this, R.color.fontRed));
                }
                commonAdapter.setData(arrayList);
                commonAdapter.notifyDataSetChanged();
                // Joined with an empty string to turn the selected shipping value into the string
                // form that jsonStr sends.
                shipping_id = bean.getData().getDetails().get(0).getShipping_selected() + "";
                tvOrderSendType.setText(bean.getData().getDetails().get(0).getShipping_methods().get(0).getName());
                tvOrderGoodsMoney.setText("￥" + bean.getData().getDetails().get(0).getSub_total().getAmount());
                tvOrderFareMoney.setText("￥" + bean.getData().getDetails().get(0).getSub_total().getShipping_fee());
                tvOrderSum.setText(bean.getData().getTotal().getNumber() + "");
                // Stored for selectType, which subtracts coupon amounts from it.
                sumMoney = bean.getData().getTotal().getAmount();
                tvOrderSumMoney.setText(sumMoney + "");
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("order_id", bean.getData().getOrder_id() + "");
                // Passes the shown text, so the amount includes any coupon already subtracted by
                // selectType.
                bundle.putString("order_money", tvOrderSumMoney.getText().toString());
                Helper.getHelp().Jump(this, PayActivity.class, bundle);
                // The screen finishes first and then posts the clear event.
                finish();
                EventBus.getDefault().post(new EventData(StaticClass.TYPE_ADDRESS_SELECT_ORDER_CLEAR));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//(在ui线程执行)
    public void onMoonEvent(EventData eventData) {
        if (eventData.getEventCode() == StaticClass.TYPE_ADDRESS_SELECT_GET) {//选择地址
            ryOrderDefault.setVisibility(View.VISIBLE);
            ryOrderSelectMore.setVisibility(View.GONE);
            // An is_default of 1 shows the default tag; any other value hides it.
            if (eventData.getIs_default() == 1) {
                tvAddressItemDefault.setVisibility(View.VISIBLE);
            } else tvAddressItemDefault.setVisibility(View.GONE);
            // Once this is set, the buy check in onViewClicked passes.
            address_id = eventData.getAddressId();
            tvAddressItemArea.setText(eventData.getAddressArea());
            tvOrderData.setText(eventData.getAddressData());
            tvOrderName.setText(eventData.getAddressName());
            tvOrderPhone.setText(eventData.getAddressPhone());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
