package com.kd.projectrack.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

/**
 * This binds the card list and the empty view's text and layout.
 */
public class StudentInfoListActivity_ViewBinding implements Unbinder {
    private StudentInfoListActivity target;

    @UiThread
    public StudentInfoListActivity_ViewBinding(StudentInfoListActivity target) {
        // The views are looked up in the window's decor view, i.e. the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentInfoListActivity_ViewBinding(final StudentInfoListActivity target, View source) {
        this.target = target;

        // Each view is required. A missing id or a view of another type throws while binding.
        target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
        target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
        target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentInfoListActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCard = null;
        target.tvNullDescribe = null;
        target.ryNull = null;
    }
}
