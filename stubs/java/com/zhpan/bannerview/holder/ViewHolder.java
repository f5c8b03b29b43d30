// Stand-in for ViewHolder (com.zhpan.bannerview 2.x): only what this app calls.
package com.zhpan.bannerview.holder;

import android.view.View;

/**
 * Names the layout of a banner page and binds one item to the inflated page.
 */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
