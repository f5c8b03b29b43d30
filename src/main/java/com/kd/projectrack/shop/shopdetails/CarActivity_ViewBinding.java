/*
 * Connects CarActivity's fields to views in its layout and sends clicks on the clear, select-all
 * and settlement views to onViewClicked; unbind undoes both. The three clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.kd.projectrack.shop.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  private View tvToolRightView;
  private View lyCarSelectView;
  private View tvCarSettlementView;

  /**
   * Uses the window's decor view as the root in which every view is looked up.
   */
  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = Utils.castView(view, R.id.tv_tool_right, "field 'tvToolRight'", TextView.class);
    tvToolRightView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerShopCar = Utils.findRequiredViewAsType(source, R.id.recycler_shop_car, "field 'recyclerShopCar'", SwipeRecyclerView.class);
    target.ivCarSelect = Utils.findRequiredViewAsType(source, R.id.iv_car_select, "field 'ivCarSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_car_select, "field 'lyCarSelect' and method 'onViewClicked'");
    target.lyCarSelect = Utils.castView(view, R.id.ly_car_select, "field 'lyCarSelect'", LinearLayout.class);
    lyCarSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    // The settlement view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_car_settlement, "method 'onViewClicked'");
    tvCarSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. The fields are set to null and the
   * listeners removed, so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolRight = null;
    target.recyclerShopCar = null;
    target.ivCarSelect = null;
    target.lyCarSelect = null;
    target.tvCarMoney = null;

    tvToolRightView.setOnClickListener(null);
    tvToolRightView = null;
    lyCarSelectView.setOnClickListener(null);
    lyCarSelectView = null;
    tvCarSettlementView.setOnClickListener(null);
    tvCarSettlementView = null;
  }
}
