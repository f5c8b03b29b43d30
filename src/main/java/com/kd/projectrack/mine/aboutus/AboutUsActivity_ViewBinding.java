package com.kd.projectrack.mine.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // The views are looked up in the window's decor view, i.e. the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must hold both views.
        target.recyclerAboutUs = Utils.findRequiredViewAsType(source, R.id.recycler_about_us, "field 'recyclerAboutUs'", RecyclerView.class);
        target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.recyclerAboutUs = null;
        target.ryNull = null;
    }
}
