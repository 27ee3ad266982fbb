package com.telrorix.draw.ui.bean;

/**
 * 通用返回
 * data is the new id after an insert, or null when the server sends none.
 */
public class DefaultBean {

    private int code;
    private String msg;
    private int httpStatus;
    private Integer data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public Integer getData() {
        return data;
    }
}
