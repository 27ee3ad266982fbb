/*
 * View callbacks for creating and editing a draw; DrawPresenter calls only insertResponse.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;

/**
 * 创建和修改抽签
 */
public interface DrawContract {

    interface IView extends IBaseView {
        void insertResponse(DefaultBean bean);

        void updateResponse(DefaultBean bean);
    }
}
