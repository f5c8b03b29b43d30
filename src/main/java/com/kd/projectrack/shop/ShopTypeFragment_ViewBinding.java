/*
 * Connects ShopTypeFragment's toolRecycler field to the R.id.tool_recycler view in the given root,
 * after the superclass has bound its own fields. unbind clears that field and then lets the
 * superclass clear its own.
 */
package com.kd.projectrack.shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment_ViewBinding;

public class ShopTypeFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private ShopTypeFragment target;

  @UiThread
  public ShopTypeFragment_ViewBinding(ShopTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopTypeFragment target = this.target;
    // target is nulled on the first unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    super.unbind();
  }
}
