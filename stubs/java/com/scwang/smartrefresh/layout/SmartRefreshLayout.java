// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): hands on to the served 2.0.5 kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The 1.x class name over com.scwang.smart.refresh.layout.SmartRefreshLayout, whose members
 * (finishRefresh, finishLoadMore, finishLoadMoreWithNoMoreData, setEnableLoadMore,
 * setOnRefreshLoadMoreListener ...) this app calls under the same names.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
