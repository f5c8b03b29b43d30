/*
 * Data holder for one specification group: a title, an int upSelect and the list of its values,
 * each with a name and an int select. ShoppingSelectView builds its rows from the title, the list
 * and each name; it does not read the two int fields.
 */
package com.kd.current.custom.specs;

import java.util.List;

/**
 * 一个规格（如颜色）及其全部可选值
 */
public class BigClassification {

    private String title;
    private int upSelect;
    /**
     * May be null; ShoppingSelectView then shows the title with an empty row.
     */
    private List<SmallClassification> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUpSelect() {
        return upSelect;
    }

    public void setUpSelect(int upSelect) {
        this.upSelect = upSelect;
    }

    public List<SmallClassification> getList() {
        return list;
    }

    public void setList(List<SmallClassification> list) {
        this.list = list;
    }

    /**
     * 规格值（如红色）
     */
    public static class SmallClassification {

        private String name;
        private int select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
