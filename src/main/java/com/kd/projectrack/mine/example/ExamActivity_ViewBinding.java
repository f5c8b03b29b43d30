/*
 * Wires ExamActivity's five report views by id with Butterknife and clears them again on unbind.
 * Each lookup is required, so a layout that lacks one of these ids, or holds a different view type
 * there, fails at bind time instead of leaving a null field.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    target.tvReportScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvReportScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvContent'", TextView.class);
    target.tvReportSubject = Utils.findRequiredViewAsType(source, R.id.tv_report_subject, "field 'tvReportSubject'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportScore = null;
    target.tvContent = null;
    target.tvReportSubject = null;
    target.tvReportTime = null;
    target.recyclerReport = null;
  }
}
