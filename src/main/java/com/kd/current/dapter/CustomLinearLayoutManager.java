/*
 * GridLayoutManager with a switch that turns off scrolling; with spanCount 1 it lays items out as
 * a plain list.
 */
package com.kd.current.dapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可禁止滚动的布局管理器（spanCount 为 1 时即普通列表）
 */
public class CustomLinearLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so turning the switch on never allows scrolling along an axis
        // the orientation does not support.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
