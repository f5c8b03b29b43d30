/*
 * Binds ShopActivity's tab strip and view pager to the tab_shop and pager_shop views and clears
 * both on unbind. Each lookup throws if its view is missing or has another type.
 */
package com.kd.projectrack.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", SlidingTabLayout.class);
    target.pagerShop = Utils.findRequiredViewAsType(source, R.id.pager_shop, "field 'pagerShop'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // The guard and the nulling of target below make unbind work only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabShop = null;
    target.pagerShop = null;
  }
}
