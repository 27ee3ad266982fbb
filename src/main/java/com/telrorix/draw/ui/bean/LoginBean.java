package com.telrorix.draw.ui.bean;

/**
 * 登录返回，data 与用户信息相同
 */
public class LoginBean extends BaseBean<UserBean.DataBean> {
}
