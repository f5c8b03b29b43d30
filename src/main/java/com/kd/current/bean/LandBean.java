/*
 * Read-only holder of the logged-in user's profile and session token. Every field is private and
 * has a getter but no setter, so its values are fixed when the object is filled.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * Logged-in user as answered by login / register / verify-code requests.
 */
public class LandBean implements Serializable {

    private int id;
    private String name;
    private String id_card;
    private String birthday;
    /**
     * Sex is an int code, not text, so compare it against a number.
     */
    private int sex;
    private String nickname;
    private String truth_name;
    /**
     * The token travels with the user data; this class only carries it and stores nothing.
     */
    private String token;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTruth_name() {
        return truth_name;
    }

    public String getToken() {
        return token;
    }
}
