package com.kd.current.bean;

import java.io.Serializable;

/**
 * Answer of creating an enrolment order (id, specialty_money) and of checking a referral code (money = discount).
 */
public class ApplyCreateOrderBean implements Serializable {

    private int id;
    /**
     * Money arrives as text; parse it before any arithmetic.
     */
    private String specialty_money;
    /**
     * Read as the discount only for the referral-code check.
     */
    private String money;

    public int getId() {
        return id;
    }

    public String getSpecialty_money() {
        return specialty_money;
    }

    public String getMoney() {
        return money;
    }
}
