/*
 * Connects CouponDlg's close image and coupon list to views in its window and routes close clicks
 * to onViewClicked; unbind clears both fields and the listener.
 */
package com.kd.projectrack.shop.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class CouponDlg_ViewBinding implements Unbinder {
  private CouponDlg target;

  private View closeView;

  @UiThread
  public CouponDlg_ViewBinding(CouponDlg target) {
    // The decor view of the dialog's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDlg_ViewBinding(final CouponDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "field 'ivDlgClose' and method 'onViewClicked'");
    target.ivDlgClose = Utils.castView(view, R.id.iv_dlg_close, "field 'ivDlgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as a field only, with no listener.
    target.dlgCouponRecycler = Utils.findRequiredViewAsType(source, R.id.dlg_coupon_recycler, "field 'dlgCouponRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDlg target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDlgClose = null;
    target.dlgCouponRecycler = null;

    // The close view's listener is removed before the reference is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
