/*
 * Binds WriteCollectActivity's views by id and wires both clickable layouts to its onViewClicked,
 * then undoes all of it in unbind. Every lookup is required, so a missing id makes the constructor
 * throw with the quoted field or method name. The click listeners are debouncing wrappers, so
 * rapid repeated taps collapse into one call. unbind can succeed only once.
 */
package com.kd.projectrack.mine.example.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class WriteCollectActivity_ViewBinding implements Unbinder {
    private WriteCollectActivity target;

    private View lyWriteRightView;
    private View lyWriteFinishView;

    @UiThread
    public WriteCollectActivity_ViewBinding(WriteCollectActivity target) {
        // Without an explicit root, views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteCollectActivity_ViewBinding(final WriteCollectActivity target, View source) {
        this.target = target;

        View view;
        target.pagerWrite = Utils.findRequiredViewAsType(source, R.id.pager_write, "field 'pagerWrite'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ly_write_right, "field 'lyWriteRight' and method 'onViewClicked'");
        target.lyWriteRight = Utils.castView(view, R.id.ly_write_right, "field 'lyWriteRight'", LinearLayout.class);
        // The view is kept only so unbind can remove the listener attached next.
        lyWriteRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWriteSelect = Utils.findRequiredViewAsType(source, R.id.iv_write_select, "field 'ivWriteSelect'", ImageView.class);
        // The finish layout has no field on the activity; it is held here just so its listener can
        // be removed in unbind.
        view = Utils.findRequiredView(source, R.id.ly_write_finish, "method 'onViewClicked'");
        lyWriteFinishView = view;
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
        WriteCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of clearing twice.
        this.target = null;

        target.pagerWrite = null;
        target.lyWriteRight = null;
        target.ivWriteSelect = null;

        lyWriteRightView.setOnClickListener(null);
        lyWriteRightView = null;
        lyWriteFinishView.setOnClickListener(null);
        lyWriteFinishView = null;
    }
}
