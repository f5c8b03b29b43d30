package com.kd.projectrack.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

/**
 * This binds the head image and nine text views of the student and course details.
 */
public class StudentInfoActivity_ViewBinding implements Unbinder {
    private StudentInfoActivity target;

    @UiThread
    public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
        // The views are looked up in the window's decor view, i.e. the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of another type throws while binding.
        target.ivItemInfoHead = Utils.findRequiredViewAsType(source, R.id.iv_item_info_head, "field 'ivItemInfoHead'", ImageView.class);
        target.tvItemInfoName = Utils.findRequiredViewAsType(source, R.id.tv_item_info_name, "field 'tvItemInfoName'", TextView.class);
        target.tvItemInfoClass = Utils.findRequiredViewAsType(source, R.id.tv_item_info_class, "field 'tvItemInfoClass'", TextView.class);
        target.tvItemInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_item_info_sex, "field 'tvItemInfoSex'", TextView.class);
        target.tvItemInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_info_number, "field 'tvItemInfoNumber'", TextView.class);
        target.tvItemInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_item_info_card, "field 'tvItemInfoCard'", TextView.class);
        target.tvItemInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_info_address, "field 'tvItemInfoAddress'", TextView.class);
        target.tvItemInfoCourseName = Utils.findRequiredViewAsType(source, R.id.tv_item_info_course_name, "field 'tvItemInfoCourseName'", TextView.class);
        target.tvItemInfoCourseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_item_info_course_start_time, "field 'tvItemInfoCourseStartTime'", TextView.class);
        target.tvItemInfoCourseEndTime = Utils.findRequiredViewAsType(source, R.id.tv_item_info_course_end_time, "field 'tvItemInfoCourseEndTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentInfoActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are cleared so the activity holds no views after unbind.
        target.ivItemInfoHead = null;
        target.tvItemInfoName = null;
        target.tvItemInfoClass = null;
        target.tvItemInfoSex = null;
        target.tvItemInfoNumber = null;
        target.tvItemInfoCard = null;
        target.tvItemInfoAddress = null;
        target.tvItemInfoCourseName = null;
        target.tvItemInfoCourseStartTime = null;
        target.tvItemInfoCourseEndTime = null;
    }
}
