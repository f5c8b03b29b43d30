/*
 * Binds the activity's tab strip and pager to their views by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it must run after the content
 * view is set. findRequiredViewAsType fails at bind time if an id is absent or holds another view
 * type.
 */
package com.kd.projectrack.mine.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.toolTab = Utils.findRequiredViewAsType(source, R.id.tool_tab, "field 'toolTab'", SlidingTabLayout.class);
    target.toolPager = Utils.findRequiredViewAsType(source, R.id.tool_pager, "field 'toolPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind call throws rather than doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTab = null;
    target.toolPager = null;
  }
}
