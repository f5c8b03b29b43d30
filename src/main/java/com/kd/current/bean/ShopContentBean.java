/*
 * Holds one content row of the sectioned lists, with fields for goods lines (name, owner_name,
 * thumb, price, number, sum, total_amount, status, order_id), exam subjects (subject_name,
 * start_time, end_time) and answer options (key, value, answerId). ShopTitleBean wraps an instance
 * as its t for each row that is not a header. Prices, amounts and times are Strings, so this class
 * does no arithmetic and no time parsing.
 */
package com.kd.current.bean;

/**
 * Content row of the sectioned lists (ShopTitleBean.t): an order's goods line, an exam subject of an
 * admission ticket, or an answer option.
 */
public class ShopContentBean {

    private String name;
    private String owner_name;
    private String thumb;
    /**
     * price and total_amount are Strings while number and sum are ints, so any total worked out
     * from them must parse the price first.
     */
    private String price;
    private int number;
    private int sum;
    private String total_amount;
    private String status;
    private int order_id;
    /**
     * select is an int flag that stays 0 until setSelect changes it.
     */
    private int select;
    private String subject_name;
    private String start_time;
    private String end_time;
    /**
     * key, value and answerId have getters but no setters, so code outside this class can only
     * read them.
     */
    private String key;
    private String value;
    private String answerId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getAnswerId() {
        return answerId;
    }
}
