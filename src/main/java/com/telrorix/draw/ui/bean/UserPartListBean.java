/*
 * Reply listing the activities a user joined; MyFragment puts partDtos on its second page.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 用户参与的活动列表
 */
public class UserPartListBean extends BaseBean<UserPartListBean.DataBean> {
    public static class DataBean {
        private List<PartBean> partDtos;

        public List<PartBean> getPartDtos() {
            return partDtos;
        }
    }
}
