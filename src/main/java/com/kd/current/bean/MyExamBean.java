/*
 * Read-only holder for one row of the user's exam list: an int id, a name, the start time as text
 * and an int status, read through getters only.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * One exam of the user's exam list.
 */
public class MyExamBean implements Serializable {

    private int id;
    private String name;
    private String exam_start_time;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExam_start_time() {
        return exam_start_time;
    }

    public int getStatus() {
        return status;
    }
}
