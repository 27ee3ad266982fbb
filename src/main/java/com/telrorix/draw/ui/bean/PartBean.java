/*
 * One entry in the user's initiated or joined list, as ContentFragment shows it. activityType
 * picks the feature it belongs to and activityId identifies it. userName is the only field with a
 * setter; all others keep their parsed values.
 */
package com.telrorix.draw.ui.bean;

import java.io.Serializable;

/**
 * 我发起的或参与的一条活动
 * activityType: "0" 抽签, "1" 选择, "2" 骰子, "3" 任务分配. activityStatus "0" means ended.
 * The lists travel to ContentFragment in its arguments, so this is Serializable.
 */
public class PartBean implements Serializable {

    private int activityId;
    /**
     * Held as a String, so the type codes are the strings "0" to "3", not ints.
     */
    private String activityType;
    private String activityName;
    private String activityStatus;
    private boolean hot;
    private String userName;
    private String userPic;
    private String createTime;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public boolean isHot() {
        return hot;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getCreateTime() {
        return createTime;
    }
}
