/*
 * View callbacks for the profile lists: the joined and started activity lists, plus the replies to
 * leaving a joined activity or deleting a started one.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.UserCreateListBean;
import com.telrorix.draw.ui.bean.UserPartListBean;

/**
 * 我发起的和参与的活动
 */
public interface UserContract {

    interface IView extends IBaseView {
        void partResponse(UserPartListBean bean);

        void initiateResponse(UserCreateListBean bean);

        void partDelete(DefaultBean bean);

        void initiateDelete(DefaultBean bean);
    }
}
