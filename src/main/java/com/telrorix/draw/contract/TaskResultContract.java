/*
 * View callback receiving the TaskBean that joining a task returns.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.TaskBean;

/**
 * 参与任务后拿到的分组结果
 */
public interface TaskResultContract {

    interface IView extends IBaseView {
        void response(TaskBean taskBean);
    }
}
