/*
 * Binds PayOrderSuccessActivity's amount TextView and sends clicks on tv_pay_order_look and
 * tv_pay_order_shop to onViewClicked, which receives the clicked view. unbind nulls the text field
 * and removes both listeners, and calling it a second time throws. With the one-argument
 * constructor, the activity's decor view is the root for the lookups.
 */
package com.kd.projectrack.shop.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class PayOrderSuccessActivity_ViewBinding implements Unbinder {
    private PayOrderSuccessActivity target;

    /**
     * view7f090100 holds the look view and view7f090103 holds the shop view, in the order they are
     * looked up below.
     */
    private View view7f090100;
    private View view7f090103;

    @UiThread
    public PayOrderSuccessActivity_ViewBinding(PayOrderSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderSuccessActivity_ViewBinding(final PayOrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvPayOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_money, "field 'tvPayOrderMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_order_look, "method 'onViewClicked'");
        view7f090100 = view;
        // Debouncing stops a double tap from running onViewClicked twice. Each run jumps to
        // another activity and calls finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_order_shop, "method 'onViewClicked'");
        view7f090103 = view;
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
        PayOrderSuccessActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayOrderMoney = null;

        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
    }
}
