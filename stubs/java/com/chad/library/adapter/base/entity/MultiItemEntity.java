// Stand-in for BRVAH 2.x MultiItemEntity (com.chad.library.adapter.base.entity): only what this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
