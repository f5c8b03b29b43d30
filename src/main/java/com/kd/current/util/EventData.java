/*
 * Message object with an int code and an optional payload. Both constructors leave the address
 * fields empty; setters fill them when a selected address is passed along. The code and payload
 * cannot be changed after construction.
 */
package com.kd.current.util;

/**
 * EventBus 消息：事件码 + 内容，选择地址时带地址信息
 */
public class EventData {
    private int eventCode;
    /**
     * Typed as Object, so receivers must cast it to whatever the sender put in; it stays null with
     * the one-argument constructor.
     */
    private Object message;

    //地址
    private String addressId;
    private String addressArea;
    private String addressName;
    private String addressPhone;
    private String addressData;
    /**
     * Stays 0 unless setIs_default is called.
     */
    private int is_default;

    public EventData(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventData(int eventCode, Object message) {
        this.eventCode = eventCode;
        this.message = message;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getMessage() {
        return message;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddressData() {
        return addressData;
    }

    public void setAddressData(String addressData) {
        this.addressData = addressData;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
