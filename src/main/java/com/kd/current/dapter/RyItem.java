/*
 * Wires a RecyclerView to a CommonAdapter in one call. The first call, with a null adapter, builds
 * the adapter from the stored BindAdapter and forwards its clicks back to that callback; later
 * calls only replace the data. setBinding should come before the first boundControl, because the
 * adapter receives the callback reference only when it is built.
 */
package com.kd.current.dapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 列表绑定：第一次创建 CommonAdapter 和布局管理器，之后只更新数据
 */
public class RyItem<T> {

    /**
     * Click forwarding reads this field when a click happens, but the adapter keeps the value it
     * had at construction for binding. A later setBinding therefore changes click handling only.
     */
    private BindAdapter<T> bindAdapter;

    public void setBinding(BindAdapter<T> bindAdapter) {
        this.bindAdapter = bindAdapter;
    }

    /**
     * @param header      未使用（传 null）
     * @param adapter     已有的适配器，为空时新建
     * @param type        item 的 viewType，回调的第四个参数
     * @param data        数据
     * @param isScroll    列表能否自己滚动，false 用于嵌在可滚动布局里的列表
     * @param layoutId    item 布局
     * @param spanCount   列数（1 为普通列表）
     * @param orientation 方向 RecyclerView.VERTICAL / HORIZONTAL
     */
    public CommonAdapter<T> boundControl(View header, CommonAdapter<T> adapter, int type, List<T> data,
                                         RecyclerView recyclerView, Context context, boolean isScroll,
                                         int layoutId, int spanCount, int orientation) {
        if (adapter == null) {
            adapter = new CommonAdapter<>(data, layoutId, type, bindAdapter);
            adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder holder, int position, int viewType) {
                    if (bindAdapter != null) {
                        bindAdapter.onBindItemClick(view, holder, position, viewType);
                    }
                }

                @Override
                public void onItemLongClick(View view, ViewHolder holder, int position, int viewType) {
                    if (bindAdapter != null) {
                        bindAdapter.onBindItemLongClick(view, holder, position, viewType);
                    }
                }

                @Override
                public void onFollowStatusChange(ViewHolder holder, int followStatus, int position, int viewType) {
                    if (bindAdapter != null) {
                        bindAdapter.onBindFollowStatusChange(holder, followStatus, position, viewType);
                    }
                }
            });
        } else {
            // For a reused adapter the type, layoutId and bindAdapter arguments are not applied;
            // only the data changes.
            adapter.setData(data);
        }
        // 页面重建后 RecyclerView 是新的，需要重新设置
        if (recyclerView.getAdapter() != adapter) {
            // A fresh layout manager is installed whenever this RecyclerView does not yet hold the
            // adapter. isScroll false turns off both the manager's scrolling and nested scrolling,
            // leaving gestures to the enclosing scrolling layout.
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context, spanCount, orientation, false);
            manager.setScrollEnabled(isScroll);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(isScroll);
            recyclerView.setAdapter(adapter);
        } else {
            // setAdapter above already starts a full layout, so the notify is needed only when the
            // same adapter stays attached.
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    /**
     * Every method has an empty default, so implementations override only what they need.
     */
    public interface BindAdapter<T> {
        default void bind(T data, ViewHolder holder, int position, int viewType) {
        }

        default void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        }

        default void onBindItemLongClick(View view, ViewHolder holder, int position, int viewType) {
        }

        default void onBindFollowStatusChange(ViewHolder holder, int followStatus, int position, int viewType) {
        }
    }
}
