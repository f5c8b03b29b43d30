/*
 * Binds ShopFragment's search bar, search text, tab strip and pager, and routes clicks on
 * ly_home_search, tv_shop_search and iv_shop_car to onViewClicked. The root view is passed in
 * explicitly because a fragment has no window of its own. Each clickable view is kept in a field
 * so unbind can detach its listener; unbind also clears the target's view fields.
 */
package com.kd.projectrack.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View lyHomeSearchView;

  private View tvShopSearchView;

  private View ivShopCarView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type before the
    // view is stored in the field.
    view = Utils.findRequiredView(source, R.id.ly_home_search, "field 'lyHomeSearch' and method 'onViewClicked'");
    target.lyHomeSearch = Utils.castView(view, R.id.ly_home_search, "field 'lyHomeSearch'", LinearLayout.class);
    lyHomeSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_search, "field 'tvShopSearch' and method 'onViewClicked'");
    target.tvShopSearch = Utils.castView(view, R.id.tv_shop_search, "field 'tvShopSearch'", TextView.class);
    tvShopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", SlidingTabLayout.class);
    target.pagerShop = Utils.findRequiredViewAsType(source, R.id.pager_shop, "field 'pagerShop'", ViewPager.class);
    // The cart icon gets no field; only its listener is bound, and the view is kept so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    ivShopCarView = view;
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
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here means a repeated unbind fails at the guard above.
    this.target = null;

    target.lyHomeSearch = null;
    target.tvShopSearch = null;
    target.tabShop = null;
    target.pagerShop = null;

    // Listeners are removed so these views stop calling into a fragment whose bindings are
    // cleared.
    lyHomeSearchView.setOnClickListener(null);
    lyHomeSearchView = null;
    tvShopSearchView.setOnClickListener(null);
    tvShopSearchView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
  }
}
