/*
 * Request body for creating a task allocation, filled by SubTaskActivity's submit. There, totalNum
 * is kept within 1 to 100, and taskList holds at least one trimmed, non-blank row, in screen
 * order.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 创建任务的请求体
 */
public class TaskInsertBean {

    private int userId;
    private String taskTopic;
    private int totalNum;
    private List<String> taskList;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTaskTopic(String taskTopic) {
        this.taskTopic = taskTopic;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTaskList(List<String> taskList) {
        this.taskList = taskList;
    }
}
