/*
 * Binds the tab strip and pager of MyNoticeActivity to its fields and releases them again,
 * following the ButterKnife Unbinder contract.
 */
package com.kd.projectrack.mine.inotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kd.projectrack.R;

public class MyNoticeActivity_ViewBinding implements Unbinder {
  private MyNoticeActivity target;

  @UiThread
  public MyNoticeActivity_ViewBinding(MyNoticeActivity target) {
    // When no source view is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoticeActivity_ViewBinding(MyNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and it names
    // the field in its message.
    target.toolTab = Utils.findRequiredViewAsType(source, R.id.tool_tab, "field 'toolTab'", SlidingTabLayout.class);
    target.toolPager = Utils.findRequiredViewAsType(source, R.id.tool_pager, "field 'toolPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoticeActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so
    // this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTab = null;
    target.toolPager = null;
  }
}
