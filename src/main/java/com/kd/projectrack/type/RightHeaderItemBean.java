package com.kd.projectrack.type;

/**
 * One specialty cell of the right grid of the category screen.
 */
public class RightHeaderItemBean {

    /**
     * The id is a primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
