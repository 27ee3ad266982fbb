package com.telrorix.draw.ui.bean;

/**
 * 参与抽签返回
 * partRole is "幸运儿" for a lucky draw; anything else means not picked.
 */
public class DrawPartInBean {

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
        private String partRole;

        public String getPartRole() {
            return partRole;
        }
    }
}
