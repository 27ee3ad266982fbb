/*
 * Wraps the draw area of ApiService. Each method gets the service cached for the draw/ base path
 * and hands the call to RetrofitClient.request, which delivers the reply to the observer on the
 * main thread. The class keeps no state beyond the context used to build the service.
 */
package com.telrorix.draw.model;

import android.content.Context;

import com.telrorix.draw.api.RetrofitClient;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.DefaultListBean;
import com.telrorix.draw.ui.bean.DrawPartInBean;
import com.telrorix.draw.ui.bean.DrawResultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Requests under draw/, the square search included.
 */
public class DrawModel {

    public Context context;

    public DrawModel(Context context) {
        this.context = context;
    }

    //创建抽签
    public void drawInsert(JsonObject json, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.DRAW).drawInsert(json), observer);
    }

    //参与抽签
    public void drawPartin(JsonObject json, DisposableObserver<DrawPartInBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.DRAW).drawPartin(json), observer);
    }

    //抽签详情
    public void drawDetail(int id, int userId, DisposableObserver<DrawResultBean> observer) {
        // id and userId go straight into the request; no range or login check happens here.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.DRAW).drawDeatil(id, userId), observer);
    }

    //搜索
    public void search(String sname, DisposableObserver<DefaultListBean> observer) {
        // sname is sent as given, with no trimming or empty check in this method.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.DRAW).search(sname), observer);
    }
}
