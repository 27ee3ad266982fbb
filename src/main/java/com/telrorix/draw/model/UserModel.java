/*
 * Wraps the user area of ApiService. Every method gets the service cached for the user/ base path
 * through RetrofitClient.get and passes the call to RetrofitClient.request. Only the observer sees
 * the result. Replies that carry data use their own bean type, while write actions such as the
 * code request, rename and deletes come back as DefaultBean.
 */
package com.telrorix.draw.model;

import android.content.Context;

import com.telrorix.draw.api.RetrofitClient;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.LoginBean;
import com.telrorix.draw.ui.bean.UserBean;
import com.telrorix.draw.ui.bean.UserCreateListBean;
import com.telrorix.draw.ui.bean.UserPartListBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Requests under user/. Each reply reaches the observer on the main thread.
 */
public class UserModel {

    /**
     * Only read, through RetrofitClient.get, for the base URL when the user service is first
     * built.
     */
    public Context context;

    public UserModel(Context context) {
        this.context = context;
    }

    //获取验证码
    public void getCode(JsonObject json, DisposableObserver<DefaultBean> observer) {
        // The JSON body is forwarded unchanged; this method builds or checks none of its fields.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).getCode(json), observer);
    }

    //登录
    public void login(JsonObject json, DisposableObserver<LoginBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).login(json), observer);
    }

    //用户信息
    public void getUserInfo(int userId, DisposableObserver<UserBean> observer) {
        // userId goes into the request as given; nothing here checks that a user is logged in.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).getUserInfo(userId), observer);
    }

    //修改用户名
    public void changeUsername(JsonObject json, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).changeUsername(json), observer);
    }

    //参与的活动列表
    public void partList(int userId, DisposableObserver<UserPartListBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).partList(userId), observer);
    }

    //发起的活动列表
    public void initiateList(int userId, DisposableObserver<UserCreateListBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).initiateList(userId), observer);
    }

    //删除发起的活动
    public void deleteInitiate(JsonObject json, DisposableObserver<DefaultBean> observer) {
        // Deleting a started activity and leaving a joined one call separate endpoints, so callers
        // must pick the method that matches the list.
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).deleteInitiate(json), observer);
    }

    //退出参与的活动
    public void deletePart(JsonObject json, DisposableObserver<DefaultBean> observer) {
        RetrofitClient.request(RetrofitClient.get(context, RetrofitClient.USER).deletePart(json), observer);
    }
}
