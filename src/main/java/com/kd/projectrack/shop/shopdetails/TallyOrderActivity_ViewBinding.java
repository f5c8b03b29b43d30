/*
 * Links the checkout activity's fields to the views under a root view and attaches click
 * listeners. The listeners send the default address row, buy button, select-address row and coupon
 * row to onViewClicked. unbind reverses this: it nulls the fields and removes the four listeners,
 * and it may run only once.
 */
package com.kd.projectrack.shop.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class TallyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TallyOrderActivity target;

  /**
   * The clicked views are held here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View viewRyOrderDefault;

  private View viewTvOrderBuy;

  private View viewRyOrderSelectMore;

  private View viewRyOrderCoupon;

  @UiThread
  public TallyOrderActivity_ViewBinding(TallyOrderActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TallyOrderActivity_ViewBinding(final TallyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so layout
    // and fields must stay in step.
    target.tvAddressItemDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_item_default, "field 'tvAddressItemDefault'", TextView.class);
    target.tvAddressItemArea = Utils.findRequiredViewAsType(source, R.id.tv_address_item_area, "field 'tvAddressItemArea'", TextView.class);
    target.tvOrderData = Utils.findRequiredViewAsType(source, R.id.tv_order_data, "field 'tvOrderData'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_order_default, "field 'ryOrderDefault' and method 'onViewClicked'");
    target.ryOrderDefault = Utils.castView(view, R.id.ry_order_default, "field 'ryOrderDefault'", RelativeLayout.class);
    viewRyOrderDefault = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvOrderFareMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_fare_money, "field 'tvOrderFareMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_buy, "field 'tvOrderBuy' and method 'onViewClicked'");
    target.tvOrderBuy = Utils.castView(view, R.id.tv_order_buy, "field 'tvOrderBuy'", TextView.class);
    viewTvOrderBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_order_select_more, "field 'ryOrderSelectMore' and method 'onViewClicked'");
    target.ryOrderSelectMore = Utils.castView(view, R.id.ry_order_select_more, "field 'ryOrderSelectMore'", RelativeLayout.class);
    viewRyOrderSelectMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderSendType = Utils.findRequiredViewAsType(source, R.id.tv_order_send_type, "field 'tvOrderSendType'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvOrderSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_sum_money, "field 'tvOrderSumMoney'", TextView.class);
    target.etOrderRemarks = Utils.findRequiredViewAsType(source, R.id.et_order_remarks, "field 'etOrderRemarks'", EditText.class);
    target.tvOrderStoreYhq = Utils.findRequiredViewAsType(source, R.id.tv_order_store_yhq, "field 'tvOrderStoreYhq'", TextView.class);
    // The coupon row has no field on the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.ry_order_coupon, "method 'onViewClicked'");
    viewRyOrderCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TallyOrderActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressItemDefault = null;
    target.tvAddressItemArea = null;
    target.tvOrderData = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.ryOrderDefault = null;
    target.recyclerOrder = null;
    target.tvOrderGoodsMoney = null;
    target.tvOrderFareMoney = null;
    target.tvOrderBuy = null;
    target.ryOrderSelectMore = null;
    target.tvOrderSendType = null;
    target.tvOrderSum = null;
    target.tvOrderSumMoney = null;
    target.etOrderRemarks = null;
    target.tvOrderStoreYhq = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewRyOrderDefault.setOnClickListener(null);
    viewRyOrderDefault = null;
    viewTvOrderBuy.setOnClickListener(null);
    viewTvOrderBuy = null;
    viewRyOrderSelectMore.setOnClickListener(null);
    viewRyOrderSelectMore = null;
    viewRyOrderCoupon.setOnClickListener(null);
    viewRyOrderCoupon = null;
  }
}
