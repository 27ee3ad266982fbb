package com.telrorix.draw.ui.bean;

import java.io.Serializable;

/**
 * 任务组里的一个人
 * A group's list travels to TaskPersonActivity as the "person" extra, so it is Serializable.
 */
public class TaskPersonBean implements Serializable {

    private String userName;
    private String userPic;

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }
}
