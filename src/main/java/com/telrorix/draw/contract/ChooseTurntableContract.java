/*
 * View callback ChoiceTurntablePresenter calls with the server reply after saving a wheel result.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;

/**
 * 转盘结果保存
 */
public interface ChooseTurntableContract {

    interface IView extends IBaseView {
        void response(DefaultBean bean);
    }
}
