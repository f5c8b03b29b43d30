/*
 * Butter Knife binding for ProblemActivity: the constructor finds the pager, type-name and index
 * views under the given root and assigns them to the activity, and unbind nulls them again. No
 * listeners are set, so unbinding only clears the three fields.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class ProblemActivity_ViewBinding implements Unbinder {
    private ProblemActivity target;

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tv_type_name = null;
        target.tv_index = null;
    }
}
