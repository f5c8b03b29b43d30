package com.kd.projectrack.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

/**
 * This binds toolRecycler on top of the views bound by ReFreshActivity_ViewBinding. unbind clears
 * its own field before the parent's.
 */
public class PolicyActivity_ViewBinding extends ReFreshActivity_ViewBinding {
    private PolicyActivity target;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target) {
        // With no root given, views are looked up in the window's decor view, i.e. the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRecycler = null;

        super.unbind();
    }
}
