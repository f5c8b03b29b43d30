/*
 * Read-only holder for the audition of one specialty. It carries the names, time, price and
 * collection count and state, the appid and file_id strings, and the is_student flag of the
 * student check, with no setters.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * Free audition of a subject (recruit_student/specialty/audition), and the student check answer.
 */
public class ListenDetailsBean implements Serializable {

    private String name;
    private String specialty_name;
    private String time;
    /**
     * Money is kept as text exactly as answered, so parse it before doing any arithmetic with it.
     */
    private String money;
    private int collection_count;
    /**
     * The user's collection of the specialty; null when not collected.
     */
    private Object collection;
    private String appid;
    private String file_id;
    /**
     * Defaults to false, so an answer that leaves it out reads the same as "not a student".
     */
    private boolean is_student;

    public String getName() {
        return name;
    }

    public String getSpecialty_name() {
        return specialty_name;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public int getCollection_count() {
        return collection_count;
    }

    /**
     * Typed as Object, so only null versus non-null is meaningful; don't cast it.
     */
    public Object getCollection() {
        return collection;
    }

    public String getAppid() {
        return appid;
    }

    public String getFile_id() {
        return file_id;
    }

    public boolean isIs_student() {
        return is_student;
    }
}
