/*
 * Butter Knife binding for MyCollectionActivity. The one-argument constructor uses the window's
 * decor view as the lookup root, and the two-argument constructor finds the tab strip and the
 * pager by id. Unbind nulls both fields and can run only once.
 */
package com.kd.projectrack.mine.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.toolTab = Utils.findRequiredViewAsType(source, R.id.tool_tab, "field 'toolTab'", SlidingTabLayout.class);
    target.toolPager = Utils.findRequiredViewAsType(source, R.id.tool_pager, "field 'toolPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTab = null;
    target.toolPager = null;
  }
}
