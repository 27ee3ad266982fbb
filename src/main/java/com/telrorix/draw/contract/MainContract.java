/*
 * The main view gets either an AdControlBean response or a bare error call, plus IBaseView's
 * toast.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.ad.AdControlBean;

public interface MainContract {

    interface IPresenter {
    }

    interface IView extends IBaseView {
        void response(AdControlBean bean);
        void error();
    }
}
