package com.kd.projectrack.mine.mycoupon;

/**
 * Holds one coupon entry from the list response. condition_value, target and use_at start as empty
 * strings; the other strings start as null.
 */
public class MyCouponBean {

    public int uc_id;
    public int coupon_id;
    public String name;
    public int condition_type;
    public String condition_value="";
    public String target="";
    public String value;
    public int used;
    public String used_text;
    public String use_at="";
    public int expired;
    public String expired_text;
    public String expired_at;
}
