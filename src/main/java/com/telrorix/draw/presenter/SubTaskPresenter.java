/*
 * Passes a filled TaskInsertBean to TaskModel.taskInsert and returns the server's DefaultBean to
 * the view through insertResponse. The presenter adds nothing to the bean and keeps no state
 * beyond the model, so the caller must check the bean's fields before calling insert.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.SubTaskContract;
import com.telrorix.draw.model.TaskModel;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.TaskInsertBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Creates a task allocation; the reply's data is the new taskId.
 * A failed request only gives the view a short tip.
 */
public class SubTaskPresenter extends BasePresenter<SubTaskContract.IView> {

    public TaskModel model;

    public SubTaskPresenter(Activity mActivity, SubTaskContract.IView mView) {
        super(mActivity, mView);
        model = new TaskModel(mContext);
    }

    //创建任务
    public void insert(TaskInsertBean bean) {
        // The observer's onNext parameter is also named bean and shadows the method's argument.
        // Inside onNext, bean is the reply, not the request.
        model.taskInsert(bean, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.insertResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
