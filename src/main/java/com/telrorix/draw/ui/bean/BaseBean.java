package com.telrorix.draw.ui.bean;

/**
 * What every reply of the server holds: code 0 and httpStatus 200 on success, msg to show
 * otherwise, and the reply's data.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private int httpStatus;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public T getData() {
        return data;
    }
}
