package com.kd.projectrack.type;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the right grid of the category screen: a header (sub-category title) or a specialty cell (t).
 */
public class RightHeaderBean extends SectionEntity<RightHeaderItemBean> {

    private int id;
    private String title;

    /**
     * Header row: the sub-category title goes in header, and the row carries no item.
     */
    public RightHeaderBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Content row wrapping one specialty cell. It is not a header.
     */
    public RightHeaderBean(RightHeaderItemBean t) {
        super(t);
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
