/*
 * View callback for the plain reply after creating a task split.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultBean;

/**
 * 创建任务分配
 */
public interface SubTaskContract {

    interface IView extends IBaseView {
        void insertResponse(DefaultBean bean);
    }
}
