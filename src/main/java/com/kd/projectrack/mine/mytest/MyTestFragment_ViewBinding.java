/*
 * Binds MyTestFragment's recycler view on top of the views that the base ReFreshFragment binding
 * already handles, and releases them in reverse order.
 */
package com.kd.projectrack.mine.mytest;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment_ViewBinding;

public class MyTestFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private MyTestFragment target;

  @UiThread
  public MyTestFragment_ViewBinding(MyTestFragment target, View source) {
    // The base binding runs first, so the inherited refresh views are set before this fragment's
    // own field.
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    // The base views are cleared last, after this class's own field and its target reference have
    // been dropped.
    super.unbind();
  }
}
