/*
 * Holds a subject's texts and identifiers. getItemType is its only behaviour, and it tells the
 * multi-type adapter to use the StudyAdapter.TYPE_PERSON layout.
 */
package com.kd.projectrack.study;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Subject row of the study lists, under its specialty (LevelItem).
 */
public class Person implements MultiItemEntity {

    private String id;
    private String title;
    private String titleTop;
    private String titleContent;
    /**
     * specialtyId and specialty_id are separate fields with separate setters. Only specialtyId has
     * a getter, so a value set through setSpecialty_id cannot be read back through getSpecialtyId.
     */
    private String specialtyId;
    private String specialty_id;
    /**
     * Specialty status: 0 exam, 1 study.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleTop() {
        return titleTop;
    }

    public void setTitleTop(String titleTop) {
        this.titleTop = titleTop;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialty_id(String specialty_id) {
        this.specialty_id = specialty_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        // This class implements only MultiItemEntity and has no level, so the adapter treats it as
        // a leaf row under a LevelItem.
        return StudyAdapter.TYPE_PERSON;
    }
}
