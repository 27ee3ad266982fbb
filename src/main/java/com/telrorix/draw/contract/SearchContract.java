/*
 * View callback that receives the list reply of a square search.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;
import com.telrorix.draw.ui.bean.DefaultListBean;

/**
 * 广场搜索
 */
public interface SearchContract {

    interface IView extends IBaseView {
        void response(DefaultListBean bean);
    }
}
