/*
 * Butter Knife view binding for KnowledgeActivity. The constructor finds the question list and
 * title views under the given root, writes them into the activity's fields, and sends
 * confirm-button clicks to the activity's onViewClicked through a debouncing listener. unbind may
 * run only once; it clears those fields and detaches the listener.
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

public class KnowledgeActivity_ViewBinding implements Unbinder {
    private KnowledgeActivity target;

    private View tvCourseSure;

    @UiThread
    public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
        // With no source view given, the window's decor view is searched, so this must run after
        // the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeActivity_ViewBinding(final KnowledgeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another class; the
        // quoted text names the member in that error.
        target.ryQuestion = Utils.findRequiredViewAsType(source, R.id.ry_question, "field 'ryQuestion'", RecyclerView.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_course_sure, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener later.
        tvCourseSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The debouncing listener blocks further clicks until a message it posts
                // re-enables them, so a quick double tap reaches onViewClicked once.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryQuestion = null;
        target.tvQuestionTitle = null;

        tvCourseSure.setOnClickListener(null);
        tvCourseSure = null;
    }
}
