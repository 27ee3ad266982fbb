/*
 * Wraps the choice area of ApiService. Each method fetches the service cached for the choice/ base
 * path through RetrofitClient.get. It then passes the call to RetrofitClient.request, which runs
 * it on the io scheduler and delivers the reply to the given observer on the main thread. No
 * method returns a value, so the observer is the only way a caller sees the reply or an error.
 */
package com.telrorix.draw.model;

import android.content.Context;

import com.telrorix.draw.api.RetrofitClient;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.ChooseInsertBean;
import com.telrorix.draw.ui.bean.ChooseResultBean;
import com.telrorix.draw.ui.bean.ChooseUpdateBean;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Requests under choice/.
 */
public class ChoiceModel {

    /**
     * Only used by RetrofitClient.get to read the base URL string the first time the choice
     * service is built.
     */
    public Context context;

    public ChoiceModel(Context context) {
        this.context = context;
    }

    //选择列表，choiceType "0" 热门，"1" 自己的
    public void getChoiceList(int userId, String choiceType, DisposableObserver<ChooseBean> observer) {
        // choiceType goes through as a string, so callers must pass "0" or "1" and not an int.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).getChoiceList(userId, choiceType), observer);
    }

    //创建选择
    public void insertChoice(ChooseInsertBean bean, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).insertChoice(bean), observer);
    }

    //删除选择
    public void deleteChoice(JsonObject json, DisposableObserver<DefaultBean> observer) {
        // The JSON body goes through unchanged; this class adds or checks no fields.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).deleteChoice(json), observer);
    }

    //修改自己的选择
    public void updateChoice(ChooseUpdateBean bean, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).updateChoice(bean), observer);
    }

    //修改热门选择
    public void updateHotChoice(ChooseUpdateBean bean, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).updateHotChoice(bean), observer);
    }

    //选择结果列表
    public void getChoiceResult(int userId, int titleId, boolean isHot, DisposableObserver<ChooseResultBean> observer) {
        // isHot is forwarded as given; this method does not infer it from titleId.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).getChoiceResult(userId, titleId, isHot), observer);
    }

    //保存转盘结果
    public void rotary(JsonObject json, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.CHOICE).rotary(json), observer);
    }
}
