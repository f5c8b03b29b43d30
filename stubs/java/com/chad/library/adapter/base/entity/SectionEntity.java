// Stand-in for BRVAH 2.x SectionEntity (com.chad.library.adapter.base.entity): only what this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * An item of a BaseSectionQuickAdapter: either a header (isHeader, header) or a content row (t).
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
