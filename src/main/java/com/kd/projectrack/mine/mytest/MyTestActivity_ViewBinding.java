/*
 * Connects MyTestActivity's tab strip and pager fields to the views with ids tab_test and
 * pager_test, and sets both fields back to null on unbind.
 */
package com.kd.projectrack.mine.mytest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class MyTestActivity_ViewBinding implements Unbinder {
  private MyTestActivity target;

  @UiThread
  public MyTestActivity_ViewBinding(MyTestActivity target) {
    // Without an explicit root view, the lookup searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTestActivity_ViewBinding(MyTestActivity target, View source) {
    this.target = target;

    // This lookup throws if the view is missing or has another class, so the layout must contain
    // both ids with these types.
    target.tabTest = Utils.findRequiredViewAsType(source, R.id.tab_test, "field 'tabTest'", SlidingTabLayout.class);
    target.pagerTest = Utils.findRequiredViewAsType(source, R.id.pager_test, "field 'pagerTest'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestActivity target = this.target;
    // target is nulled just below on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTest = null;
    target.pagerTest = null;
  }
}
