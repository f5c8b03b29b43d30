/*
 * Links ReportDetailActivity's eight view fields to the views in its window by id, and clears them
 * again. The one-argument constructor uses the decor view as the search root. Each lookup throws
 * with the field name when the id is absent or the view has another type, so the layout must
 * contain all eight ids. unbind may run only once; a second call throws.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Uses the full window, so views from activity_report_detail are found once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The id says tv_ but the field and the expected type are ImageView, and the lookup casts to
    // that type.
    target.tv_write_type = Utils.findRequiredViewAsType(source, R.id.tv_write_type, "field 'tv_write_type'", ImageView.class);
    target.tv_write_title = Utils.findRequiredViewAsType(source, R.id.tv_write_title, "field 'tv_write_title'", TextView.class);
    target.iv_write_title = Utils.findRequiredViewAsType(source, R.id.iv_write_title, "field 'iv_write_title'", ImageView.class);
    target.recycler_write = Utils.findRequiredViewAsType(source, R.id.recycler_write, "field 'recycler_write'", RecyclerView.class);
    // Holds the correct answer, which initView fills only when it is non-empty.
    target.tv_write_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_write_accuracy, "field 'tv_write_accuracy'", TextView.class);
    target.tv_write_fallibility = Utils.findRequiredViewAsType(source, R.id.tv_write_fallibility, "field 'tv_write_fallibility'", TextView.class);
    target.tv_write_analyse_content = Utils.findRequiredViewAsType(source, R.id.tv_write_analyse_content, "field 'tv_write_analyse_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.tv_title = null;
    target.tv_write_type = null;
    target.tv_write_title = null;
    target.iv_write_title = null;
    target.recycler_write = null;
    target.tv_write_accuracy = null;
    target.tv_write_fallibility = null;
    target.tv_write_analyse_content = null;
  }
}
