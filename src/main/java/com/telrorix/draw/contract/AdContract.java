/*
 * The view receives an AdSlotBean and, through IBaseView, can show a toast message.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.ad.AdSlotBean;

public interface AdContract {

    interface IPresenter {
    }

    interface IView extends IBaseView {
        void result(AdSlotBean bean);
    }
}
