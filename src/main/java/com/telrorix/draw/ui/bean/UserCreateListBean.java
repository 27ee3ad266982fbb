package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 用户发起的活动列表
 */
public class UserCreateListBean {

    private int code;
    private String msg;
    private int httpStatus;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PartBean> initiateDtos;

        public List<PartBean> getInitiateDtos() {
            return initiateDtos;
        }
    }
}
