package com.telrorix.draw.ui.bean;

/**
 * 参与抽签返回
 * partRole is "幸运儿" for a lucky draw; anything else means not picked.
 */
public class DrawPartInBean extends BaseBean<DrawPartInBean.DataBean> {
    public static class DataBean {
        private String partRole;

        public String getPartRole() {
            return partRole;
        }
    }
}
