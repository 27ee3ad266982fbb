/*
 * View callback that receives the user info reply loaded for a user id.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.UserBean;

/**
 * 用户信息
 */
public interface UserInforContract {

    interface IView extends IBaseView {
        void UserInfo(UserBean userBean);
    }
}
