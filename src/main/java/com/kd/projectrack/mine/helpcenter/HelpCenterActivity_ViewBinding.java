/*
 * Adds the RecyclerView lookup to the refresh base class's bindings for HelpCenterActivity. The
 * super constructor binds the base views first. unbind clears this class's field and only then
 * calls super.unbind(), so the base bindings are released last. A second unbind throws because
 * target has already been nulled.
 */
package com.kd.projectrack.mine.helpcenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends ReFreshActivity_ViewBinding {
    private HelpCenterActivity target;

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRecycler = null;

        super.unbind();
    }
}
