package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 选择结果列表，每人一条
 */
public class ChooseResultBean {

    private int code;
    private String msg;
    private int httpStatus;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private String userName;
        private String userPic;
        private String optionDesc;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getOptionDesc() {
            return optionDesc;
        }
    }
}
