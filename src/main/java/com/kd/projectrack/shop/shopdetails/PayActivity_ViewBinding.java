/*
 * Binds PayActivity's two ImageView fields and sends clicks on three views (the ry_pay_wx row, the
 * ry_pay_zfb row and tv_pay_sure) to the single onViewClicked method, which receives the clicked
 * view. unbind nulls the image fields and removes all three listeners. The one-argument
 * constructor searches the activity's decor view, and any missing view makes construction throw.
 */
package com.kd.projectrack.shop.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Each of these three fields keeps one clicked view, so unbind can remove exactly the
     * listeners set here.
     */
    private View view7f090100;
    private View view7f090103;
    private View view7f090106;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // view is reused for each lookup. Its value is saved into the matching field before the
        // next lookup replaces it.
        View view;
        target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
        target.ivPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'ivPayZfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ry_pay_wx, "method 'onViewClicked'");
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_pay_zfb, "method 'onViewClicked'");
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_sure, "method 'onViewClicked'");
        view7f090106 = view;
        // Debouncing on the confirm view stops a fast double tap from calling onViewClicked twice
        // in a row.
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
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayWx = null;
        target.ivPayZfb = null;

        // Listeners are removed in the same order they were set, and each reference is nulled
        // after its listener is removed.
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
    }
}
