/*
 * Attaches StudyListFragment's RecyclerView to its layout on top of the refresh-fragment bindings
 * that the parent class sets up, and detaches it again in unbind before the parent clears its own.
 */
package com.kd.projectrack.study.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment_ViewBinding;

public class StudyListFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private StudyListFragment target;

  @UiThread
  public StudyListFragment_ViewBinding(StudyListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if tool_recycler is missing from source or is not a RecyclerView, so a
    // layout change fails at once.
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    super.unbind();
  }
}
