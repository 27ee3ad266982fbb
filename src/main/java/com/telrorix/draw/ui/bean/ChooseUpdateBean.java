package com.telrorix.draw.ui.bean;

import java.util.List;

/**
 * 修改选择的请求体
 */
public class ChooseUpdateBean {

    private int userId;
    private String choiceTitle;
    private int titleId;
    private List<OptionListBean> optionList;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setChoiceTitle(String choiceTitle) {
        this.choiceTitle = choiceTitle;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * A null id marks a new option. Gson leaves null fields out, so a new option is sent without
     * an id.
     */
    public static class OptionListBean {
        private Integer id;
        private String options;

        public OptionListBean(Integer id, String options) {
            this.id = id;
            this.options = options;
        }

        public Integer getId() {
            return id;
        }
    }
}
