/*
 * Looks up the tab strip and the view pager of MyOrderActivity by id under a root view, by default
 * the window's decor view, and stores them in the activity's fields. unbind clears both fields and
 * drops the held activity; calling it twice throws IllegalStateException, and @CallSuper requires
 * overrides to call through.
 */
package com.kd.projectrack.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or has the wrong view
    // type.
    target.toolTab = Utils.findRequiredViewAsType(source, R.id.tool_tab, "field 'toolTab'", SlidingTabLayout.class);
    target.toolPager = Utils.findRequiredViewAsType(source, R.id.tool_pager, "field 'toolPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTab = null;
    target.toolPager = null;
  }
}
