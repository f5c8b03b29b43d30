/*
 * Binds NameActivity's EditText from et_name and sends clicks on tv_name_save to onViewClicked
 * through a debouncing listener. unbind nulls the field and removes that listener. The
 * one-argument constructor uses the activity's decor view as the search root, and a missing view
 * makes construction throw.
 */
package com.kd.projectrack.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class NameActivity_ViewBinding implements Unbinder {
    private NameActivity target;

    /**
     * Holds the save view so that unbind can remove the listener it was given.
     */
    private View view7f090100;

    @UiThread
    public NameActivity_ViewBinding(NameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameActivity_ViewBinding(final NameActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_name_save, "method 'onViewClicked'");
        view7f090100 = view;
        // Debouncing keeps a quick double tap on save from running onViewClicked twice, which
        // would send two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NameActivity target = this.target;
        // target is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;

        view7f090100.setOnClickListener(null);
        view7f090100 = null;
    }
}
