/*
 * Connects HomeFragment's header, message entry, pager, policy and trends lists, drawer, refresh
 * layout, notice flipper and other views to its fields, and sends clicks on eleven views to its
 * single onViewClicked(View) handler. Each clickable view is also kept in a private field here,
 * because unbind must detach its listener after the fragment's fields are cleared. Unbind may run
 * only once; a second call throws.
 */
package com.kd.projectrack.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These are the clickable views, held so that unbind can remove their listeners. Three of them
     * (search bar, left user row, opening notice) have no field on the fragment, so this is their
     * only reference.
     */
    private View lyHomeHeadView;
    private View tvHomeMessageView;
    private View tvHomePolicyMoreView;
    private View tvHomeTrendsMoreView;
    private View tvHomePolicyView;
    private View tvHomeFenView;
    private View tvHomeTrendsView;
    private View tvHomeSquareView;
    private View lySearchView;
    private View lyLeftUserView;
    private View mTvOpeningNoticeView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // view is reused for every clickable id: the view is found, cast for the fragment field if
        // there is one, stored, and then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the fragment's
        // layout lacks the id or the view has another type, so every id here must exist in that
        // layout.
        target.ivHomeHead = Utils.findRequiredViewAsType(source, R.id.iv_home_head, "field 'ivHomeHead'", CircleImageView.class);
        // findRequiredView and castView split the lookup so that one view can both fill the field
        // and be kept for its listener; the description names both the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.ly_home_head, "field 'lyHomeHead' and method 'onViewClicked'");
        target.lyHomeHead = Utils.castView(view, R.id.ly_home_head, "field 'lyHomeHead'", LinearLayout.class);
        lyHomeHeadView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable is posted back on
        // the main thread, so a double tap runs onViewClicked once. The same handler receives
        // every click, with p0 as the tapped view, so it has to branch on that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvHomeMessage follows the same pattern: the field, the saved view and the debounced
        // listener all refer to one view.
        view = Utils.findRequiredView(source, R.id.tv_home_message, "field 'tvHomeMessage' and method 'onViewClicked'");
        target.tvHomeMessage = Utils.castView(view, R.id.tv_home_message, "field 'tvHomeMessage'", TextView.class);
        tvHomeMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener, such as the pager and the lists, go straight through
        // findRequiredViewAsType.
        target.pagerHome = Utils.findRequiredViewAsType(source, R.id.pager_home, "field 'pagerHome'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_home_policy_more, "field 'tvHomePolicyMore' and method 'onViewClicked'");
        target.tvHomePolicyMore = Utils.castView(view, R.id.tv_home_policy_more, "field 'tvHomePolicyMore'", TextView.class);
        tvHomePolicyMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerHomePolicy = Utils.findRequiredViewAsType(source, R.id.recycler_home_policy, "field 'recyclerHomePolicy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_home_trends_more, "field 'tvHomeTrendsMore' and method 'onViewClicked'");
        target.tvHomeTrendsMore = Utils.castView(view, R.id.tv_home_trends_more, "field 'tvHomeTrendsMore'", TextView.class);
        tvHomeTrendsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerHomeTrends = Utils.findRequiredViewAsType(source, R.id.recycler_home_trends, "field 'recyclerHomeTrends'", RecyclerView.class);
        // The drawer and the views from recyclerHomeLeft to tvLeftAddress are plain bindings with
        // no click handler.
        target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", DrawerLayout.class);
        target.recyclerHomeLeft = Utils.findRequiredViewAsType(source, R.id.recycler_home_left, "field 'recyclerHomeLeft'", RecyclerView.class);
        target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", CircleImageView.class);
        target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
        target.tvLeftPhone = Utils.findRequiredViewAsType(source, R.id.tv_left_phone, "field 'tvLeftPhone'", TextView.class);
        target.tvLeftAddress = Utils.findRequiredViewAsType(source, R.id.tv_left_address, "field 'tvLeftAddress'", TextView.class);
        target.smartHome = Utils.findRequiredViewAsType(source, R.id.smart_home, "field 'smartHome'", SmartRefreshLayout.class);
        // The four texts from tvHomePolicy to tvHomeSquare repeat the clickable pattern, and each
        // shares onViewClicked with the others.
        view = Utils.findRequiredView(source, R.id.tv_home_policy, "field 'tvHomePolicy' and method 'onViewClicked'");
        target.tvHomePolicy = Utils.castView(view, R.id.tv_home_policy, "field 'tvHomePolicy'", TextView.class);
        tvHomePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_fen, "field 'tvHomeFen' and method 'onViewClicked'");
        target.tvHomeFen = Utils.castView(view, R.id.tv_home_fen, "field 'tvHomeFen'", TextView.class);
        tvHomeFenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_trends, "field 'tvHomeTrends' and method 'onViewClicked'");
        target.tvHomeTrends = Utils.castView(view, R.id.tv_home_trends, "field 'tvHomeTrends'", TextView.class);
        tvHomeTrendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_square, "field 'tvHomeSquare' and method 'onViewClicked'");
        target.tvHomeSquare = Utils.castView(view, R.id.tv_home_square, "field 'tvHomeSquare'", TextView.class);
        tvHomeSquareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvHomeNewMessage, the root LinearLayout and the ViewFlipper are display-only bindings,
        // cleared in unbind like the rest.
        target.tvHomeNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_new_message, "field 'tvHomeNewMessage'", TextView.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mLayoutRoot, "field 'mLayoutRoot'", LinearLayout.class);
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.mViewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        // Here the description names only the method, because these three views have no fragment
        // field; they can be reached only through the saved view references.
        view = Utils.findRequiredView(source, R.id.ly_home_search, "method 'onViewClicked'");
        lySearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_left_user, "method 'onViewClicked'");
        lyLeftUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvOpeningNotice, "method 'onViewClicked'");
        mTvOpeningNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Order matters here: the fragment's fields are cleared first, then each saved view loses its
     * click listener and its reference, so after unbind neither side holds the other.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws here, before it can touch the saved views that were already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHomeHead = null;
        target.lyHomeHead = null;
        target.tvHomeMessage = null;
        target.pagerHome = null;
        target.tvHomePolicyMore = null;
        target.recyclerHomePolicy = null;
        target.tvHomeTrendsMore = null;
        target.recyclerHomeTrends = null;
        target.layoutHome = null;
        target.recyclerHomeLeft = null;
        target.ivLeftHead = null;
        target.tvLeftName = null;
        target.tvLeftPhone = null;
        target.tvLeftAddress = null;
        target.smartHome = null;
        target.tvHomePolicy = null;
        target.tvHomeFen = null;
        target.tvHomeTrends = null;
        target.tvHomeSquare = null;
        target.tvHomeNewMessage = null;
        target.mLayoutRoot = null;
        target.mViewFlipper = null;

        // Removing the listener drops the anonymous class that captured target, so the view
        // hierarchy no longer keeps the fragment alive if it outlives the binding.
        lyHomeHeadView.setOnClickListener(null);
        lyHomeHeadView = null;
        tvHomeMessageView.setOnClickListener(null);
        tvHomeMessageView = null;
        tvHomePolicyMoreView.setOnClickListener(null);
        tvHomePolicyMoreView = null;
        tvHomeTrendsMoreView.setOnClickListener(null);
        tvHomeTrendsMoreView = null;
        tvHomePolicyView.setOnClickListener(null);
        tvHomePolicyView = null;
        tvHomeFenView.setOnClickListener(null);
        tvHomeFenView = null;
        tvHomeTrendsView.setOnClickListener(null);
        tvHomeTrendsView = null;
        tvHomeSquareView.setOnClickListener(null);
        tvHomeSquareView = null;
        lySearchView.setOnClickListener(null);
        lySearchView = null;
        lyLeftUserView.setOnClickListener(null);
        lyLeftUserView = null;
        // The last three views have no fragment field, so this is the only place their listeners
        // are released.
        mTvOpeningNoticeView.setOnClickListener(null);
        mTvOpeningNoticeView = null;
    }
}
