package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * About us: the answer of about_us holds its entries in list; about_us/{id} answers one entry.
 */
public class AboutUsBean implements Serializable {

    private int id;
    private String title;
    private String detail_url;
    /**
     * Each entry of list is itself an AboutUsBean, so one class parses both the list answer and a
     * single entry.
     */
    private List<AboutUsBean> list;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public List<AboutUsBean> getList() {
        return list;
    }
}
