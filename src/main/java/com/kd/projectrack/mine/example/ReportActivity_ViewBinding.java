/*
 * Links ReportActivity's view fields to their layout views by id and clears them again. The
 * one-argument constructor uses the activity's decor view as the source. Each lookup fails with an
 * exception naming the field if the view is missing or of another type. unbind nulls the five
 * fields and marks the binding as used, so calling it a second time throws.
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

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches the whole window, which includes the content view set from activity_report.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // The description string is used only in the failure message when the lookup fails.
    target.tvReportScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvReportScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvContent'", TextView.class);
    target.tvReportSubject = Utils.findRequiredViewAsType(source, R.id.tv_report_subject, "field 'tvReportSubject'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    target.tvReportScore = null;
    target.tvContent = null;
    target.tvReportSubject = null;
    target.tvReportTime = null;
    target.recyclerReport = null;
  }
}
