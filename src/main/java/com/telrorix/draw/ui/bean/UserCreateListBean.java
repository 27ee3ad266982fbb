/*
 * Reply listing the activities a user started; MyFragment puts initiateDtos on its first page.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 用户发起的活动列表
 */
public class UserCreateListBean extends BaseBean<UserCreateListBean.DataBean> {
    public static class DataBean {
        private List<PartBean> initiateDtos;

        public List<PartBean> getInitiateDtos() {
            return initiateDtos;
        }
    }
}
