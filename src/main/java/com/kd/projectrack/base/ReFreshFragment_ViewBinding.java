/*
 * Fills a ReFreshFragment's refresh layout and empty-state views from the fragment's root view,
 * and nulls them on unbind so the fragment keeps no stale views after its view is gone.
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

public class ReFreshFragment_ViewBinding implements Unbinder {
    private ReFreshFragment target;

    @UiThread
    public ReFreshFragment_ViewBinding(ReFreshFragment target, View source) {
        // Only the two-argument form exists here: a fragment has no window, so the caller must
        // pass the inflated root view as source.
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the layout lacks the id or
        // the view has another type.
        target.toolSmart = Utils.findRequiredViewAsType(source, R.id.tool_smart, "field 'toolSmart'", SmartRefreshLayout.class);
        target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
        target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReFreshFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolSmart = null;
        target.tvNullDescribe = null;
        target.ryNull = null;
    }
}
