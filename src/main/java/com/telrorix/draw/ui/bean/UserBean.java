/*
 * Reply with a user's id, nickname and picture. LoginBean uses this DataBean as its data, so a
 * change here changes the login reply too.
 */
package com.telrorix.draw.ui.bean;

/**
 * 用户信息
 */
public class UserBean extends BaseBean<UserBean.DataBean> {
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
