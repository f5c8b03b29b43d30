/*
 * Assigns ProblemDataActivity's title TextView and SPWebView fields from the views with ids
 * tv_title and web_problem, and nulls them in unbind. The single-argument constructor uses the
 * window's decor view as the search root. A missing or wrongly typed view makes the constructor
 * throw, and the message names the field.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.current.custom.SPWebView;
import com.kd.projectrack.R;

public class ProblemDataActivity_ViewBinding implements Unbinder {
    private ProblemDataActivity target;

    @UiThread
    public ProblemDataActivity_ViewBinding(ProblemDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemDataActivity_ViewBinding(final ProblemDataActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webProblem = Utils.findRequiredViewAsType(source, R.id.web_problem, "field 'webProblem'", SPWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemDataActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webProblem = null;
    }
}
