/*
 * RecyclerView adapter for one item layout and one fixed view type. It inflates the layout into
 * the shared ViewHolder, hands each item to a RyItem.BindAdapter for binding, and routes clicks
 * and long clicks to an optional listener. The data list is held by reference and read on every
 * count and bind.
 */
package com.kd.current.dapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用列表适配器：一种布局，数据交给 RyItem.BindAdapter 绑定
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private List<T> data;
    private int layoutId;
    private int viewType;
    private RyItem.BindAdapter<T> bindAdapter;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(List<T> data, int layoutId, int viewType, RyItem.BindAdapter<T> bindAdapter) {
        this.data = data;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.bindAdapter = bindAdapter;
    }

    public void setData(List<T> data) {
        // Only swaps the reference. The caller must notify the adapter afterwards, as
        // RyItem.boundControl does.
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per holder and read the position at click time, so they stay
        // correct after items move. NO_POSITION, which appears while an item is being removed or
        // before layout, is ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, position, viewType);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemLongClick(v, holder, position, viewType);
                    // Consumes the long press only when a listener handled it; otherwise returning
                    // false reports it as not handled.
                    return true;
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (bindAdapter != null) {
            // Without a bind callback the inflated layout is shown unchanged.
            bindAdapter.bind(data.get(position), holder, position, viewType);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * position 为第三个参数，viewType 为第四个
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position, int viewType);

        void onItemLongClick(View view, ViewHolder holder, int position, int viewType);

        void onFollowStatusChange(ViewHolder holder, int followStatus, int position, int viewType);
    }
}
