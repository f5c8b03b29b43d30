package com.kd.current.bean;

import java.io.Serializable;

/**
 * A study or exam address to sign up for; also the local row of the question-type picker.
 */
public class SignAddressBean implements Serializable {

    /**
     * Serializable only works while every field is too; all fields are now primitives or String.
     */
    private int id;
    private String name;
    /**
     * Client state: the row is the selected one.
     */
    private boolean ischecked;
    /**
     * testSum is text, not a number; parse it before you compare or add.
     */
    private String testSum;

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

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getTestSum() {
        return testSum;
    }

    public void setTestSum(String testSum) {
        this.testSum = testSum;
    }
}
