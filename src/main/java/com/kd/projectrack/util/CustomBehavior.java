/*
 * An AppBarLayout behavior that installs its own OverScroller in the parent behavior through
 * reflection. It stops any fling still running on that scroller when a nested pre-scroll arrives.
 * It also halts non-touch nested scrolling once the bar's offset is back at 0, so that a flung
 * list does not pull the header back.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    /**
     * This constructor does not install the scroller, so the fling abort in onNestedPreScroll only
     * takes effect when the behavior is built with the attribute constructor, such as from layout
     * XML.
     */
    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    /**
     * 通过反射用自己的OverScroller替换父类中的mScroller
     */
    private void getParentScroller(Context context) {
        // The guard makes the replacement run at most once for each instance.
        if (mScroller != null) return;
        mScroller = new OverScroller(context);
        try {
            // This looks up the class two levels above the runtime class, which is
            // AppBarLayout.Behavior's own superclass, and writes into its private mScroller. Any
            // reflection failure is swallowed, and mScroller stays set either way.
            Class clazz = getClass().getSuperclass().getSuperclass();
            Field headerScroller = clazz.getDeclaredField("mScroller");
            headerScroller.setAccessible(true);
            headerScroller.set(this, mScroller);
        } catch (Exception e) {
        }
    }


    /**
     * Flings are aborted before super runs, so the incoming drag is handled from a stopped state
     * instead of competing with leftover momentum.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        //接手之后，打断AppbarLayout的惯性
        if (mScroller != null) {
            if (mScroller.computeScrollOffset()) {
                mScroller.abortAnimation();
            }
        }

        //top移动顶部时，防止列表滚动出现回弹情况
        if (type == ViewCompat.TYPE_NON_TOUCH && this.getTopAndBottomOffset() == 0)
            ViewCompat.stopNestedScroll(target, type);

        // super is still called in every case, so the offset and consumed values are computed by
        // the standard behavior.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
