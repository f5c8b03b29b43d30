package com.kd.current.bean;

import java.io.Serializable;

/**
 * Wrapper of every API answer: {code, msg, data}. Only code 200 is success.
 */
public class DataSource<T> implements Serializable {

    private int code;
    private String msg;
    /**
     * The shape of data depends on the request; read it only after code is 200.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
