/*
 * Ties CourseActivity's recycler and course-title fields to their views through ButterKnife and
 * clears them on unbind, layered on the ReFreshActivity binding, which handles the inherited
 * fields.
 */
package com.kd.projectrack.study;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

public class CourseActivity_ViewBinding extends ReFreshActivity_ViewBinding {
    private CourseActivity target;

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target) {
        // With no source view given, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRecycler = null;
        target.tvCourseTitle = null;

        // This class's fields are cleared before the parent unbinds its own.
        super.unbind();
    }
}
