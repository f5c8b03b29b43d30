/*
 * Binds the fragment's recycler and footer views by id on top of the parent class's bindings, and
 * clears them again on unbind. findRequiredViewAsType fails if either view is missing or has
 * another type, and its message names the field.
 */
package com.kd.projectrack.mine.myorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment_ViewBinding;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyOrderAllFragment_ViewBinding extends ReFreshFragment_ViewBinding {
    private MyOrderAllFragment target;

    @UiThread
    public MyOrderAllFragment_ViewBinding(MyOrderAllFragment target, View source) {
        super(target, source);
        this.target = target;

        target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
        target.tooFoot = Utils.findRequiredViewAsType(source, R.id.too_foot, "field 'tooFoot'", ClassicsFooter.class);
    }

    @Override
    public void unbind() {
        MyOrderAllFragment target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRecycler = null;
        target.tooFoot = null;

        // The parent's bindings are cleared after this class's own fields.
        super.unbind();
    }
}
