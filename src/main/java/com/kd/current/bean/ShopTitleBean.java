/*
 * Serves as the item type of a sectioned list built on SectionEntity. A header row carries the
 * header text plus the student or question fields declared here, while a content row carries a
 * ShopContentBean as t. The constructor used decides which kind of row an instance is, and the
 * adapter that shows the list can tell the two apart through the SectionEntity state.
 */
package com.kd.current.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned lists: a header (admission ticket's student, question) or a content row (t).
 */
public class ShopTitleBean extends SectionEntity<ShopContentBean> {

    /**
     * These are header fields. On a row built with the ShopContentBean constructor they keep their
     * defaults, null or 0, because that constructor only passes t to the superclass.
     */
    private String id_card;
    private String id_card_front;
    private String read_name;
    private int gender;
    private String exam_address;
    private int id;
    private String squad_name;
    private String specialty_name;
    /**
     * image, title, index and type have getters but no setters, so code outside this class can
     * only read them.
     */
    private String image;
    private String title;
    private int index;
    private int type;

    /**
     * header is the section text, and a true isHeader marks the row as a section header.
     */
    public ShopTitleBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShopTitleBean(ShopContentBean t) {
        super(t);
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getRead_name() {
        return read_name;
    }

    public void setRead_name(String read_name) {
        this.read_name = read_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getExam_address() {
        return exam_address;
    }

    public void setExam_address(String exam_address) {
        this.exam_address = exam_address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSquad_name() {
        return squad_name;
    }

    public void setSquad_name(String squad_name) {
        this.squad_name = squad_name;
    }

    public String getSpecialty_name() {
        return specialty_name;
    }

    public void setSpecialty_name(String specialty_name) {
        this.specialty_name = specialty_name;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }
}
