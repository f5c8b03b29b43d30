// Stand-in for HolderCreator (com.zhpan.bannerview 2.x): only what this app calls.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
