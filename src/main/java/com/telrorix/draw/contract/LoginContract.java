/*
 * View callbacks for the login screen: one for the verification code request reply, one for the
 * login reply.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.LoginBean;

/**
 * 验证码和登录
 */
public interface LoginContract {

    interface IView extends IBaseView {
        void codeResponse(DefaultBean bean);

        void loginResponse(LoginBean bean);
    }
}
