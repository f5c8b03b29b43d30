/*
 * Assigns the eleven view fields of OrderDetailsActivity from ids under the given root and
 * connects the tv_order_details_pay view to onViewClicked. unbind undoes both. The one-argument
 * constructor uses the activity's decor view as the root, so the layout must already be set or the
 * required lookups throw. Each thrown error names the field or method it was resolving.
 */
package com.kd.projectrack.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * Keeps the pay view so that unbind removes the listener from the same view it was set on.
     */
    private View view7f090100;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_status, "field 'tvOrderDetailsStatus'", TextView.class);
        target.tvOrderDetailsNo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_no, "field 'tvOrderDetailsNo'", TextView.class);
        target.tvOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'tvOrderDetailsName'", TextView.class);
        target.tvOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_phone, "field 'tvOrderDetailsPhone'", TextView.class);
        target.tvOrderDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address, "field 'tvOrderDetailsAddress'", TextView.class);
        target.recyclerOrderDetails = Utils.findRequiredViewAsType(source, R.id.recycler_order_details, "field 'recyclerOrderDetails'", RecyclerView.class);
        target.tvOrderDetailsGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_details_goods_money, "field 'tvOrderDetailsGoodsMoney'", TextView.class);
        target.tvOrderDetailsFareMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_details_fare_money, "field 'tvOrderDetailsFareMoney'", TextView.class);
        target.tvOrderDetailsCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_details_coupon_money, "field 'tvOrderDetailsCouponMoney'", TextView.class);
        target.tvOrderDetailsSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sum_money, "field 'tvOrderDetailsSumMoney'", TextView.class);
        target.lyOrderDetailsPay = Utils.findRequiredViewAsType(source, R.id.ly_order_details_pay, "field 'lyOrderDetailsPay'", LinearLayout.class);
        // The pay view is fetched as a plain View because only its click is used. The description
        // string names the method, and it appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_order_details_pay, "method 'onViewClicked'");
        view7f090100 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass. This keeps a fast double tap from calling onViewClicked twice.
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
        OrderDetailsActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderDetailsStatus = null;
        target.tvOrderDetailsNo = null;
        target.tvOrderDetailsName = null;
        target.tvOrderDetailsPhone = null;
        target.tvOrderDetailsAddress = null;
        target.recyclerOrderDetails = null;
        target.tvOrderDetailsGoodsMoney = null;
        target.tvOrderDetailsFareMoney = null;
        target.tvOrderDetailsCouponMoney = null;
        target.tvOrderDetailsSumMoney = null;
        target.lyOrderDetailsPay = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity after unbind.
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
    }
}
