package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 搜索结果
 * data holds the names of the square activities that matched.
 */
public class DefaultListBean {

    private int code;
    private String msg;
    private int httpStatus;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public List<String> getData() {
        return data;
    }
}
