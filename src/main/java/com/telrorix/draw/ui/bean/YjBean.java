package com.telrorix.draw.ui.bean;

/**
 * 反馈返回
 */
public class YjBean {

    private int code;
    private String msg;
    private int httpStatus;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getData() {
        return data;
    }
}
