/*
 * View callbacks ChoiceCreatePresenter uses: insertResponse after a create, updateResponse after
 * either update path.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;

/**
 * 创建和修改选择
 */
public interface ChoiceCreateContract {

    interface IView extends IBaseView {
        void insertResponse(DefaultBean bean);

        void updateResponse(DefaultBean bean);
    }
}
