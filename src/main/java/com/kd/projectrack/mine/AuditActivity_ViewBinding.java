/*
 * Binds AuditActivity's recycler view on top of the bindings its ReFreshActivity parent sets up.
 * The parent constructor runs first. unbind clears this class's field before calling the parent's
 * unbind, and a second call throws IllegalStateException.
 */
package com.kd.projectrack.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

public class AuditActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private AuditActivity target;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    super.unbind();
  }
}
