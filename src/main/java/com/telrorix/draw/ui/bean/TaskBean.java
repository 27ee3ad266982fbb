/*
 * Reply with a task allocation's result: the topic, three counts and one DetailListDtosBean per
 * group. Each group's member list is a List of TaskPersonBean, the type TaskPersonActivity
 * receives as its "person" extra.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 任务分配结果
 */
public class TaskBean extends BaseBean<TaskBean.DataBean> {
    public static class DataBean {
        private String taskTopic;
        /**
         * The three counts are kept as sent; nothing here checks them against the group list.
         */
        private int totalNum;
        private int totalNotPart;
        private int totalGroup;
        private List<DetailListDtosBean> detailListDtos;

        public String getTaskTopic() {
            return taskTopic;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getTotalNotPart() {
            return totalNotPart;
        }

        public int getTotalGroup() {
            return totalGroup;
        }

        public List<DetailListDtosBean> getDetailListDtos() {
            return detailListDtos;
        }

        /**
         * One group: its task name and the people in it.
         */
        public static class DetailListDtosBean {
            private String groupName;
            private List<TaskPersonBean> groupDetailDtos;

            public String getGroupName() {
                return groupName;
            }

            public List<TaskPersonBean> getGroupDetailDtos() {
                return groupDetailDtos;
            }
        }
    }
}
