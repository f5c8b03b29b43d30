/*
 * Looks up the list, empty-text and empty-container views by id and assigns them to the activity's
 * fields. This must happen before initView uses them. unbind nulls the same three fields exactly
 * once.
 */
package com.kd.projectrack.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class StudentExamListActivity_ViewBinding implements Unbinder {
    private StudentExamListActivity target;

    @UiThread
    public StudentExamListActivity_ViewBinding(StudentExamListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentExamListActivity_ViewBinding(StudentExamListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its view is missing or of a different type, so a layout
        // mismatch surfaces when the binding is created.
        target.recyclerExam = Utils.findRequiredViewAsType(source, R.id.recycler_exam, "field 'recyclerExam'", RecyclerView.class);
        target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
        target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentExamListActivity target = this.target;
        // Clearing the target before nulling the fields makes a repeated unbind throw rather than
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerExam = null;
        target.tvNullDescribe = null;
        target.ryNull = null;
    }
}
