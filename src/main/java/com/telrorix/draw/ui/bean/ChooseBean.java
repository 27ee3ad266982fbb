/*
 * Reply with the list of choices. Each DataBean has a titleId, a choiceTitle and its options, and
 * each option has an id and its text. There are getters only, so every value comes from the parsed
 * reply.
 */
package com.telrorix.draw.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择列表
 * A DataBean travels in Intents as the "data" extra, so it and its options are Serializable.
 */
public class ChooseBean extends BaseBean<List<ChooseBean.DataBean>> {
    public static class DataBean implements Serializable {
        private int titleId;
        private String choiceTitle;
        private List<OptionsListDtosBean> optionsListDtos;

        public int getTitleId() {
            return titleId;
        }

        public String getChoiceTitle() {
            return choiceTitle;
        }

        public List<OptionsListDtosBean> getOptionsListDtos() {
            return optionsListDtos;
        }

        public static class OptionsListDtosBean implements Serializable {
            private int id;
            private String options;

            public int getId() {
                return id;
            }

            public String getOptions() {
                return options;
            }
        }
    }
}
