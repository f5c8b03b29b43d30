/*
 * Mutable holder for one local menu entry. Unlike the answer beans it has a setter for every
 * field, so entries are built in code.
 */
package com.kd.current.bean;

/**
 * A local menu entry (drawer list, Mine header and list): texts and drawable resources.
 */
public class MenuBean {

    private String title;
    /**
     * A drawable resource id; it stays 0 when no icon was set, and an adapter should skip 0 rather
     * than load it.
     */
    private int icon;
    /**
     * Stays null until it is set, so the view must handle a missing count.
     */
    private String coupons_count;
    private String name;
    private int isBg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getCoupons_count() {
        return coupons_count;
    }

    public void setCoupons_count(String coupons_count) {
        this.coupons_count = coupons_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsBg() {
        return isBg;
    }

    public void setIsBg(int isBg) {
        this.isBg = isBg;
    }
}
