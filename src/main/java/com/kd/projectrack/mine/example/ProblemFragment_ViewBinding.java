/*
 * Butter Knife binding for ProblemFragment. The constructor takes the fragment's inflated view as
 * its root, finds the option list, title and image views, and assigns them to the fragment. unbind
 * nulls those three fields and may run only once.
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

public class ProblemFragment_ViewBinding implements Unbinder {
    private ProblemFragment target;

    @UiThread
    public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
        this.target = target;

        target.recyclerProblem = Utils.findRequiredViewAsType(source, R.id.recycler_problem, "field 'recyclerProblem'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.mIvImage, "field 'mIvImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemFragment target = this.target;
        // A repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerProblem = null;
        target.mTvTitle = null;
        target.mIvImage = null;
    }
}
