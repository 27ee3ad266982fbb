/*
 * View callback that receives the server's plain reply after the user name is changed.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;

/**
 * 修改用户名
 */
public interface UpdateUserNameContract {

    interface IView extends IBaseView {
        /**
         * Spelled as UpdateUserNameActivity overrides it.
         */
        void resonse(DefaultBean defaultBean);
    }
}
