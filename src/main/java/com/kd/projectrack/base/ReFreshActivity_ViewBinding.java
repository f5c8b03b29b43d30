/*
 * Binds a ReFreshActivity's refresh layout, empty-state text and empty-state container to its
 * fields, and clears them again on unbind. Binding must happen after the content view is set,
 * because every lookup is required.
 */
package com.kd.projectrack.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReFreshActivity_ViewBinding implements Unbinder {
    private ReFreshActivity target;

    @UiThread
    public ReFreshActivity_ViewBinding(ReFreshActivity target) {
        // Activities bind against the window's decor view, so every id in the content layout can
        // be reached from here.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReFreshActivity_ViewBinding(ReFreshActivity target, View source) {
        this.target = target;

        target.toolSmart = Utils.findRequiredViewAsType(source, R.id.tool_smart, "field 'toolSmart'", SmartRefreshLayout.class);
        target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
        target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReFreshActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolSmart = null;
        target.tvNullDescribe = null;
        target.ryNull = null;
    }
}
