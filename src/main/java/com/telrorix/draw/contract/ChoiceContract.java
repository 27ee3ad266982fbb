/*
 * View callbacks for the choice list screen: one for the loaded list and one for a delete reply.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.DefaultBean;

/**
 * 选择列表和删除
 */
public interface ChoiceContract {

    interface IView extends IBaseView {
        void allChoiceResponse(ChooseBean bean);

        void deleteResponse(DefaultBean bean);
    }
}
