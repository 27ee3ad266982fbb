package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.TaskResultContract;
import com.telrorix.draw.model.TaskModel;
import com.telrorix.draw.ui.bean.TaskBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Joins a task allocation; the reply carries the groups, so TaskResultActivity also calls it to
 * refresh.
 * A failed request only gives the view a short tip.
 */
public class TaskResultPresenter extends BasePresenter<TaskResultContract.IView> {

    public TaskModel model;

    public TaskResultPresenter(Activity mActivity, TaskResultContract.IView mView) {
        super(mActivity, mView);
        model = new TaskModel(mContext);
    }

    //参与任务，json 带 taskId 和 userId
    public void getResult(JsonObject json) {
        model.taskPartIn(json, new DisposableObserver<TaskBean>() {
            @Override
            public void onNext(TaskBean bean) {
                mView.response(bean);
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
