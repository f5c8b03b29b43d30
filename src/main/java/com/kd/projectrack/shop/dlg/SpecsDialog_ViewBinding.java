/*
 * Binds SpecsDialog's view fields to views found in the dialog's window and routes clicks on the
 * close, buy, reduce and add views to onViewClicked. Each click goes through a
 * DebouncingOnClickListener, which drops rapid repeated clicks. The views that get listeners are
 * also kept in the numbered fields so unbind can remove those listeners later. unbind nulls every
 * bound field and throws if called a second time.
 */
package com.kd.projectrack.shop.dlg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.current.custom.specs.ShoppingSelectView;
import com.kd.projectrack.R;

public class SpecsDialog_ViewBinding implements Unbinder {
  private SpecsDialog target;

  private View view2131231119;

  private View view2131231536;

  private View view2131231121;

  private View view2131231120;

  /**
   * Uses the window's decor view as the root, so it must run after the layout is set. Otherwise
   * the required views are not found.
   */
  @UiThread
  public SpecsDialog_ViewBinding(SpecsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecsDialog_ViewBinding(final SpecsDialog target, View source) {
    this.target = target;

    View view;
    target.ivDlgImg = Utils.findRequiredViewAsType(source, R.id.iv_dlg_img, "field 'ivDlgImg'", ImageView.class);
    target.tvDataNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_data_new_price, "field 'tvDataNewPrice'", TextView.class);
    target.tvDlgShopContent = Utils.findRequiredViewAsType(source, R.id.tv_dlg_shop_content, "field 'tvDlgShopContent'", TextView.class);
    // The close view is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.ly_dlg_close, "field 'lyDlgClose' and method 'onViewClicked'");
    target.lyDlgClose = Utils.castView(view, R.id.ly_dlg_close, "field 'lyDlgClose'", LinearLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_sure_buy, "field 'tvDlgSureBuy' and method 'onViewClicked'");
    target.tvDlgSureBuy = Utils.castView(view, R.id.tv_dlg_sure_buy, "field 'tvDlgSureBuy'", TextView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryDlgSure = Utils.findRequiredViewAsType(source, R.id.ry_dlg_sure, "field 'ryDlgSure'", RelativeLayout.class);
    target.selectDlg = Utils.findRequiredViewAsType(source, R.id.select_dlg, "field 'selectDlg'", ShoppingSelectView.class);
    target.etDlgPayCarNum = Utils.findRequiredViewAsType(source, R.id.et_dlg_pay_car_num, "field 'etDlgPayCarNum'", EditText.class);
    // Reduce and add have no fields in the dialog; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.ly_dlg_pay_car_reduce, "method 'onViewClicked'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_dlg_pay_car_add, "method 'onViewClicked'");
    view2131231120 = view;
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
    SpecsDialog target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDlgImg = null;
    target.tvDataNewPrice = null;
    target.tvDlgShopContent = null;
    target.lyDlgClose = null;
    target.tvDlgSureBuy = null;
    target.ryDlgSure = null;
    target.selectDlg = null;
    target.etDlgPayCarNum = null;

    // Removing the listeners stops later clicks from reaching a dialog whose fields are now null.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
  }
}
