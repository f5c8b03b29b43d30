/*
 * Binds the recycler and the confirm TextView of CourseAddressActivity, and sends confirm taps to
 * its onViewClicked. unbind clears those fields and the listener, and fails if called twice.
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

public class CourseAddressActivity_ViewBinding implements Unbinder {
  private CourseAddressActivity target;

  private View view2131231520;

  @UiThread
  public CourseAddressActivity_ViewBinding(CourseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAddressActivity_ViewBinding(final CourseAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerCourse = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recyclerCourse'", RecyclerView.class);
    // One lookup serves both the field and the click handler. castView then checks that this same
    // view is a TextView, throwing with the quoted description otherwise.
    view = Utils.findRequiredView(source, R.id.tv_course_sure, "field 'tvCourseSure' and method 'onViewClicked'");
    target.tvCourseSure = Utils.castView(view, R.id.tv_course_sure, "field 'tvCourseSure'", TextView.class);
    view2131231520 = view;
    // Debounced, so repeated taps before the main thread's next pass reach onViewClicked only
    // once.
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
    CourseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.recyclerCourse = null;
    target.tvCourseSure = null;

    // Dropping the listener releases the anonymous class that holds the activity.
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
  }
}
