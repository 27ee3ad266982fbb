package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 抽签详情
 */
public class DrawResultBean extends BaseBean<DrawResultBean.DataBean> {
    public static class DataBean {
        private String drawTheme;
        private int partNum;
        private int selectedNum;
        /**
         * The JSON name is isPartview, so the field keeps it.
         */
        private boolean isPartview;
        private List<PartUserListBean> partUserList;

        public String getDrawTheme() {
            return drawTheme;
        }

        public int getPartNum() {
            return partNum;
        }

        public int getSelectedNum() {
            return selectedNum;
        }

        public boolean isPartview() {
            return isPartview;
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
