/*
 * Binds TypeDetailsActivity's views. The constructor looks up five fields in the given view tree
 * and attaches debounced click listeners to the collect, apply and audition views, all of which
 * call the single onViewClicked method. unbind reverses both steps: it clears the fields and
 * removes the listeners, so the activity's views can be released. Binding must happen after the
 * activity's content view is set, and unbind may run only once.
 */
package com.kd.projectrack.type.typedetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;
import com.youth.banner.Banner;

public class TypeDetailsActivity_ViewBinding implements Unbinder {
    private TypeDetailsActivity target;

    /**
     * These three clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f090100;
    private View view7f090103;
    private View view7f090106;

    @UiThread
    public TypeDetailsActivity_ViewBinding(TypeDetailsActivity target) {
        // The window's decor view is the search root, so every bound id must be somewhere inside
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TypeDetailsActivity_ViewBinding(final TypeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or has
        // another type. A layout change therefore fails here at bind time rather than as a null
        // later.
        target.mCoordinatorTabLayout = Utils.findRequiredViewAsType(source, R.id.coordinatortablayout, "field 'mCoordinatorTabLayout'", CoordinatorTabLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view7f090100 = view;
        // All three listeners pass the tapped view to onViewClicked, which must tell them apart by
        // id. The debouncing drops further taps until the main looper runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audition, "method 'onViewClicked'");
        view7f090106 = view;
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
        TypeDetailsActivity target = this.target;
        // A second unbind throws instead of clearing twice. The check holds because target is
        // nulled before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoordinatorTabLayout = null;
        target.mBanner = null;
        target.mPager = null;
        target.mIvCollect = null;
        target.mTvCollect = null;

        // The listeners are removed as well as the references, because each anonymous listener
        // holds the activity.
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
    }
}
