/*
 * Reply with the outcome of a choice, one DataBean per person holding id, name, picture and
 * optionDesc. All fields are read-only and filled from the parsed reply.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 选择结果列表，每人一条
 */
public class ChooseResultBean extends BaseBean<List<ChooseResultBean.DataBean>> {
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
