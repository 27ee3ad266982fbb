/*
 * Pairs an empty presenter interface with a view that receives the loaded AdSlotBean result.
 */
package com.renvetia.sdk.contract;

import com.renvetia.sdk.base.IBaseView;
import com.renvetia.sdk.bean.AdSlotBean;

public interface AdContract {

    interface IPresenter {
    }

    interface IView extends IBaseView {

        void result(AdSlotBean result);

    }
}
