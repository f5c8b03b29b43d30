/*
 * Plain data holder whose two overrides tell the list adapter where the row sits: level 0 in the
 * expand and collapse tree, and the StudyAdapter.TYPE_LEVEL_0 layout type.
 */
package com.kd.projectrack.study;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Group row of the study lists (a specialty); its sub-items are the subjects (Person).
 */
public class LevelItem extends AbstractExpandableItem<Person> implements MultiItemEntity {

    private String id;
    private String title;
    private String content;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int getLevel() {
        // Level 0 marks the outermost tier, so the adapter treats this row as a parent whose
        // Person sub-items it can expand or collapse.
        return 0;
    }

    @Override
    public int getItemType() {
        return StudyAdapter.TYPE_LEVEL_0;
    }
}
