/*
 * Binds the RecyclerView field of EnrollOrderActivity on top of the views bound by the
 * ReFreshActivity binding. The one-argument constructor uses the window's decor view as root.
 * unbind clears the field first and then lets the parent clear its own; a second unbind throws
 * IllegalStateException.
 */
package com.kd.projectrack.mine.myorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

public class EnrollOrderActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private EnrollOrderActivity target;

  @UiThread
  public EnrollOrderActivity_ViewBinding(EnrollOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollOrderActivity_ViewBinding(EnrollOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnrollOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    super.unbind();
  }
}
