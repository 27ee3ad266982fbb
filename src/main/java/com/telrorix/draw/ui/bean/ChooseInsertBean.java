/*
 * Request body for creating a choice: the user's id, the choice title and the option texts in
 * order. It has setters only, since it is only sent and never read back.
 */
package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 创建选择的请求体
 */
public class ChooseInsertBean {

    private int userId;
    private String choiceTitle;
    private List<String> optionList;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setChoiceTitle(String choiceTitle) {
        this.choiceTitle = choiceTitle;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }
}
