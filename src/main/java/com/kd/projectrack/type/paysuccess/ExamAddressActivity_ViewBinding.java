/*
 * Wires the exam-address screen's views to its activity fields and routes taps on the confirm
 * button to the activity's onViewClicked. The constructor looks up each view under a root view,
 * and unbind releases those same references and the click listener, so each binding can be unbound
 * only once.
 */
package com.kd.projectrack.type.paysuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class ExamAddressActivity_ViewBinding implements Unbinder {
  private ExamAddressActivity target;

  private View tvCourseSureView;

  @UiThread
  public ExamAddressActivity_ViewBinding(ExamAddressActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAddressActivity_ViewBinding(final ExamAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerCourse = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recyclerCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_sure, "field 'tvCourseSure' and method 'onViewClicked'");
    target.tvCourseSure = Utils.castView(view, R.id.tv_course_sure, "field 'tvCourseSure'", TextView.class);
    tvCourseSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAddressActivity target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCourse = null;
    target.tvCourseSure = null;

    tvCourseSureView.setOnClickListener(null);
    tvCourseSureView = null;
  }
}
