/*
 * Looks up QuickActivity's RecyclerView in the layout and assigns it to the activity, then clears
 * it again on unbind. It has no click bindings.
 */
package com.kd.projectrack.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class QuickActivity_ViewBinding implements Unbinder {
  private QuickActivity target;

  @UiThread
  public QuickActivity_ViewBinding(QuickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickActivity_ViewBinding(QuickActivity target, View source) {
    this.target = target;

    target.recyclerQuick = Utils.findRequiredViewAsType(source, R.id.recycler_quick, "field 'recyclerQuick'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickActivity target = this.target;
    // A second unbind throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerQuick = null;
  }
}
