// Stand-in for BRVAH 2.x IExpandable (com.chad.library.adapter.base.entity): only what this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item whose sub items the adapter inserts after it on expand and removes on collapse.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
