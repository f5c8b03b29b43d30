/*
 * Connects a ShopDetailsActivity to its layout. The constructor looks up each required view by id
 * and stores the typed ones in the activity's fields. Four clickable views get a listener that
 * forwards to the activity's onViewClicked, and they are also kept in this object's own fields so
 * unbind can detach those listeners later. unbind undoes both halves and can succeed only once per
 * binding.
 */
package com.kd.projectrack.shop.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ShopDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the activity gets no field
     * for them.
     */
    private View view7f090100;
    private View view7f090103;
    private View view7f090106;
    private View view7f090109;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have its
        // content view, and every id below must exist in it or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivShopDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_img, "field 'ivShopDetailsImg'", ImageView.class);
        target.tvShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_name, "field 'tvShopDetailsName'", TextView.class);
        target.tvShopDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_money, "field 'tvShopDetailsMoney'", TextView.class);
        target.tvShopDetailsPast = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_past, "field 'tvShopDetailsPast'", TextView.class);
        target.tvShopDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_content, "field 'tvShopDetailsContent'", TextView.class);
        target.webShopDetails = Utils.findRequiredViewAsType(source, R.id.web_shop_details, "field 'webShopDetails'", WebView.class);
        target.ivShopDetailsCollect = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_collect, "field 'ivShopDetailsCollect'", ImageView.class);
        // All four listeners call the same onViewClicked, so that method must branch on the
        // clicked view's id. The debouncing listener drops further clicks until the main thread
        // has processed the first one.
        view = Utils.findRequiredView(source, R.id.ly_shop_details_car, "method 'onViewClicked'");
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_shop_details_collect, "method 'onViewClicked'");
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_details_add, "method 'onViewClicked'");
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_details_buy, "method 'onViewClicked'");
        view7f090109 = view;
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
        ShopDetailsActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopDetailsImg = null;
        target.tvShopDetailsName = null;
        target.tvShopDetailsMoney = null;
        target.tvShopDetailsPast = null;
        target.tvShopDetailsContent = null;
        target.webShopDetails = null;
        target.ivShopDetailsCollect = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so these
        // views no longer keep it reachable.
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
    }
}
