/*
 * Plain data holder used for several unrelated lists. Banner, menu, article, quick-access and help
 * rows use the title, image, link, type and counter fields. Address rows use consignee, phone,
 * address, region_id and is_default. A given row fills only the fields its answer carries, and any
 * field left unset keeps its Java default: null for objects, 0 for numbers. Name and icon are the
 * only fields with setters, so they are the only values that can be changed after the object is
 * built.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the home lists (banner, menu types, articles, quick access, help) and of the shipping address list.
 */
public class HomeBean implements Serializable {

    private int id;
    private String title;
    private String subtitle;
    private String summary;
    private String detail_url;
    /**
     * null = not collected.
     */
    private Object collection;
    /**
     * A list of image addresses, kept apart from the single thumb and image strings.
     */
    private List<String> multi_thumb;
    private int look_count;
    private int collection_count;
    private String thumb;
    private String image;
    /**
     * Banner: 0 nothing, 1 web link, 2 app route.
     */
    private int type;
    private String link;
    private String name;
    private String icon;
    private String consignee;
    private String phone;
    private String full_address;
    private String address;
    private String region_full_name;
    /**
     * Address rows carry region_id as an int, next to region_full_name as text.
     */
    private int region_id;
    /**
     * Stored as an int code rather than a boolean, so test it against a value instead of treating
     * it as true or false.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Declared as Object so that any JSON shape fits; test it against null rather than casting it
     * to a type.
     */
    public Object getCollection() {
        return collection;
    }

    public List<String> getMulti_thumb() {
        return multi_thumb;
    }

    public int getLook_count() {
        return look_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public String getThumb() {
        return thumb;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    /**
     * Name and icon are the only setters, so a row can be filled in code as well as from an
     * answer.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getAddress() {
        return address;
    }

    public String getRegion_full_name() {
        return region_full_name;
    }

    public int getRegion_id() {
        return region_id;
    }

    public int getIs_default() {
        return is_default;
    }
}
