/*
 * View callback DrawResultPresenter uses to deliver a draw's detail reply.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DrawResultBean;

/**
 * 抽签详情
 */
public interface DrawResultContract {

    interface IView extends IBaseView {
        void response(DrawResultBean bean);
    }
}
