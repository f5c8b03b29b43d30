package com.kd.current.util;

/**
 * 刷新、加载更多
 */
public interface ReFresh {

    /**
     * Helper.reFreshListener passes no layout reference to either method.
     */
    void onRefresh();//刷新

    void onLoadMore();//加载更多
}
