/*
 * Wraps the task area of ApiService. Each method gets the service cached for the task/ base path
 * and passes the call to RetrofitClient.request, so replies arrive at the observer on the main
 * thread.
 */
package com.telrorix.draw.model;

import android.content.Context;

import com.telrorix.draw.api.RetrofitClient;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.TaskBean;
import com.telrorix.draw.ui.bean.TaskInsertBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Requests under task/.
 */
public class TaskModel {

    public Context context;

    public TaskModel(Context context) {
        this.context = context;
    }

    //创建任务
    public void taskInsert(TaskInsertBean bean, DisposableObserver<DefaultBean> observer) {
        // The TaskInsertBean is handed to the request unchanged.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.TASK).taskInsert(bean), observer);
    }

    //参与任务，返回分组结果
    public void taskPartIn(JsonObject json, DisposableObserver<TaskBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.TASK).taskPartIn(json), observer);
    }
}
