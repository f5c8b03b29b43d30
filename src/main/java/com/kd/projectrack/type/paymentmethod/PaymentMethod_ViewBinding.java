/*
 * Attaches PaymentMethod to its layout by finding the amount TextView. Taps on the WeChat and
 * Alipay rows go to the activity's one onViewClicked, which tells them apart by id. unbind clears
 * the field and both listeners, and throws if run a second time.
 */
package com.kd.projectrack.type.paymentmethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class PaymentMethod_ViewBinding implements Unbinder {
  private PaymentMethod target;

  private View view2131231096;

  private View view2131231079;

  @UiThread
  public PaymentMethod_ViewBinding(PaymentMethod target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethod_ViewBinding(final PaymentMethod target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    view2131231096 = view;
    // Debouncing lets only one of several quick taps through, so a double tap cannot send two pay
    // requests in the same pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    view2131231079 = view;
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
    PaymentMethod target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvMoney = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
  }
}
