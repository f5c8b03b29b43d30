package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Region levels (plugins/region), answered without the DataSource wrapper: data holds one list per
 * level (0 province, 1 city, 2 area).
 */
public class MyAddressBean implements Serializable {

    /**
     * Same code and msg keys as DataSource, but parsed on its own, so the code check must be done
     * on this bean.
     */
    private int code;
    private String msg;
    /**
     * The outer index is the level: get(0) provinces, get(1) cities, get(2) areas.
     */
    private List<List<DataBean>> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
