/*
 * Reply with a draw's details: its theme and the people who took part. partTime and partRole stay
 * as the strings the server sent; partRole carries the same kind of value DrawPartInBean reads.
 * All fields are read-only and set by parsing.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 抽签详情
 */
public class DrawResultBean extends BaseBean<DrawResultBean.DataBean> {
    public static class DataBean {
        private String drawTheme;
        private List<PartUserListBean> partUserList;

        public String getDrawTheme() {
            return drawTheme;
        }

        public List<PartUserListBean> getPartUserList() {
            return partUserList;
        }

        public static class PartUserListBean {
            private String userPic;
            private String userName;
            private String partTime;
            private String partRole;

            public String getUserPic() {
                return userPic;
            }

            public String getUserName() {
                return userName;
            }

            public String getPartTime() {
                return partTime;
            }

            public String getPartRole() {
                return partRole;
            }
        }
    }
}
