/*
 * Adds the RecyclerView binding of SystematicFragment on top of the bindings that its
 * ReFreshFragment parent's binding sets up.
 */
package com.kd.projectrack.mine.inotice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment_ViewBinding;

public class SystematicFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private SystematicFragment target;

  @UiThread
  public SystematicFragment_ViewBinding(SystematicFragment target, View source) {
    // The parent binding runs first, so the inherited views are bound before the recycler.
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystematicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before super.unbind releases the inherited ones. A repeat call
    // throws before anything is touched.
    target.toolRecycler = null;

    super.unbind();
  }
}
