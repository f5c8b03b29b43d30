/*
 * Binds the corps list's RecyclerView and refresh layout to CorpsSystemActivity and releases them
 * on unbind.
 */
package com.kd.projectrack.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CorpsSystemActivity_ViewBinding implements Unbinder {
    private CorpsSystemActivity target;

    @UiThread
    public CorpsSystemActivity_ViewBinding(CorpsSystemActivity target) {
        // With only the activity given, views are looked up from its window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorpsSystemActivity_ViewBinding(CorpsSystemActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.corps_system_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.smartMine = Utils.findRequiredViewAsType(source, R.id.smart_mine, "field 'smartMine'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the binding forget its activity first; a second unbind finds null
        // and throws.
        CorpsSystemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.smartMine = null;
    }
}
