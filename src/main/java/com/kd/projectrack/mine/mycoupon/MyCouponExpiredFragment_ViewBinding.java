/*
 * Binds the fragment's RecyclerView by id, on top of the views bound by
 * ReFreshFragment_ViewBinding, and clears it on unbind. The superclass constructor runs first, and
 * unbind clears this field before calling super.unbind(), so teardown runs in the reverse order of
 * setup.
 */
package com.kd.projectrack.mine.mycoupon;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment_ViewBinding;

public class MyCouponExpiredFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private MyCouponExpiredFragment target;

  @UiThread
  public MyCouponExpiredFragment_ViewBinding(MyCouponExpiredFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCouponExpiredFragment target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    super.unbind();
  }
}
