/*
 * Item decoration for grid or list RecyclerViews that reserves room to the right of and below each
 * item and paints the divider drawable there. getItemOffsets and onDraw use the same last-column
 * and last-row tests on the adapter position, so the painted lines fill the reserved gaps.
 * Positions are mapped to columns by plain division, which assumes every item spans one column.
 */
package com.kd.current.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每个 item 右边和下边画 divider，最后一列不画右边、最后一行不画下边
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public DividerGridItemDecoration(Drawable divider) {
        this.mDivider = divider;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        // Any non-grid manager is treated as a single column.
        return 1;
    }

    //未设置 size 的 shape 宽高为 -1
    private int dividerWidth() {
        return Math.max(0, mDivider.getIntrinsicWidth());
    }

    private int dividerHeight() {
        return Math.max(0, mDivider.getIntrinsicHeight());
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With spanCount 3, positions 2, 5 and 8 are last in their row; in a single column every
        // item is.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The row count is rounded up. 7 items in 3 columns give 3 rows, so positions 6 and up
        // form the last row. With no adapter, itemCount 0 gives no last row.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int right = isLastColumn(position, spanCount) ? 0 : dividerWidth();
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : dividerHeight();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //下边
            if (!isLastRow(position, spanCount, itemCount)) {
                int left = child.getLeft() - params.leftMargin;
                // The bottom line is lengthened by one divider width so it also covers the corner
                // where it meets this item's right line.
                int right = child.getRight() + params.rightMargin + dividerWidth();
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + dividerHeight());
                mDivider.draw(c);
            }
            //右边
            if (!isLastColumn(position, spanCount)) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + dividerWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }
}
