/*
 * Looks up the recycler view, the empty-state text and the empty-state layout of
 * OpeningNoticeActivity under a root view and assigns them to the activity's fields. unbind sets
 * those fields back to null and may run only once.
 */
package com.kd.projectrack.mine.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class OpeningNoticeActivity_ViewBinding implements Unbinder {
  private OpeningNoticeActivity target;

  @UiThread
  public OpeningNoticeActivity_ViewBinding(OpeningNoticeActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningNoticeActivity_ViewBinding(OpeningNoticeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
    target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningNoticeActivity target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNullDescribe = null;
    target.ryNull = null;
  }
}
