/*
 * Butter Knife binding for QuestionActivity. The constructor finds the type list and its title
 * under the given root, assigns them to the activity, and routes confirm-button clicks to
 * onViewClicked through a debouncing listener. The button is kept so unbind, which may run only
 * once, can remove that listener before dropping the reference.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    private View tvCourseSure;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // The decor view is the root searched, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        target.ryQuestion = Utils.findRequiredViewAsType(source, R.id.ry_question, "field 'ryQuestion'", RecyclerView.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_course_sure, "method 'onViewClicked'");
        tvCourseSure = view;
        // Only the confirm button is wired here, matching the single id that onViewClicked
        // switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        // Throws if unbind is called again after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryQuestion = null;
        target.tvQuestionTitle = null;

        tvCourseSure.setOnClickListener(null);
        tvCourseSure = null;
    }
}
