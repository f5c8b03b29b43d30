/*
 * Connects a ListenDetailsAvtivity to its layout. The constructor looks up nine views by id and
 * stores them in the activity's fields. It also sends clicks on tv_listening and ll_collect to the
 * activity's single onViewClicked. The two clickable views are kept in fields so unbind can later
 * detach their listeners. Construction must happen after the layout is set, and unbind may run
 * only once; after it, the activity's view fields are null.
 */
package com.kd.projectrack.type.listendetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class ListenDetailsAvtivity_ViewBinding implements Unbinder {
  private ListenDetailsAvtivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_listening; the next field does the
   * same for ll_collect.
   */
  private View view2131231629;

  private View view2131231082;

  @UiThread
  public ListenDetailsAvtivity_ViewBinding(ListenDetailsAvtivity target) {
    // With no explicit root, lookups search the whole window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenDetailsAvtivity_ViewBinding(final ListenDetailsAvtivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // error message carries the quoted field description.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingtoolbarlayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_listening, "method 'onViewClicked'");
    view2131231629 = view;
    // Debouncing drops further clicks until the main thread's next pass, so a fast double tap
    // reaches onViewClicked once. Both views share that method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131231082 = view;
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
    ListenDetailsAvtivity target = this.target;
    // Reading target into a local and nulling the field right after makes a second unbind throw
    // here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTvCollect = null;
    target.mIvCollect = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mTabLayout = null;
    target.mLlBottom = null;
    target.mCollapsingToolbarLayout = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
  }
}
