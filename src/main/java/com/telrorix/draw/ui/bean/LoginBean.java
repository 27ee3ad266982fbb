package com.telrorix.draw.ui.bean;

/**
 * 登录返回
 */
public class LoginBean {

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
        private int userId;
        private String nickName;
        private String userPic;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
