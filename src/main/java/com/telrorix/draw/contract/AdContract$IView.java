package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.ad.AdSlotBean;

/**
 * The view side of an ad request, built on IBaseView.
 */
public interface AdContract$IView extends IBaseView {
    /**
     * Receives each AdSlotBean the presenter's observer gets in onNext.
     */
    void result(AdSlotBean bean);
}
