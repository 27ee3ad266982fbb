/*
 * View callback ChoiceResultPresenter uses to hand over one choice's result list.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.ChooseResultBean;

/**
 * 朋友的选择结果
 */
public interface ChoiceResultContract {

    interface IView extends IBaseView {
        void response(ChooseResultBean chooseResultBean);
    }
}
