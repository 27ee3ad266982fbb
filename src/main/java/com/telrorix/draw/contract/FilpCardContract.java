/*
 * View callback that receives the reply to joining a draw by flipping a card.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DrawPartInBean;

/**
 * 翻卡参与抽签
 */
public interface FilpCardContract {

    interface IView extends IBaseView {
        void partInResponse(DrawPartInBean bean);
    }
}
