/*
 * Binds NavActivity's mTvEnter field to the view with id mTvEnter, searching the window's decor
 * view when no root is given; a missing view, or one that is not a TextView, throws. unbind clears
 * the field and the target reference, and a second unbind throws IllegalStateException.
 */
package com.kd.projectrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class NavActivity_ViewBinding implements Unbinder {
    private NavActivity target;

    @UiThread
    public NavActivity_ViewBinding(NavActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavActivity_ViewBinding(final NavActivity target, View source) {
        this.target = target;

        target.mTvEnter = Utils.findRequiredViewAsType(source, R.id.mTvEnter, "field 'mTvEnter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEnter = null;
    }
}
