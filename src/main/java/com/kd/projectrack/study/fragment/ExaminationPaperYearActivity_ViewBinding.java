/*
 * Connects ExaminationPaperYearActivity's mRecyclerView field to the tool_recycler view, on top of
 * the bindings set up by the parent ReFreshActivity binding. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears the field and then lets the parent release
 * its own bindings. A second unbind throws IllegalStateException.
 */
package com.kd.projectrack.study.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

public class ExaminationPaperYearActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private ExaminationPaperYearActivity target;

  @UiThread
  public ExaminationPaperYearActivity_ViewBinding(ExaminationPaperYearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationPaperYearActivity_ViewBinding(ExaminationPaperYearActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationPaperYearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
