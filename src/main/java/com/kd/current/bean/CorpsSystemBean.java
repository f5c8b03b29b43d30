package com.kd.current.bean;

import java.io.Serializable;

/**
 * One corps (legion) of the corps list.
 */
public class CorpsSystemBean implements Serializable {

    /**
     * Public fields filled by name from the answer; renaming one leaves it unset.
     */
    public int id;
    public String name;
}
