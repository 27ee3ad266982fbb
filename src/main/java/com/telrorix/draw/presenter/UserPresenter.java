/*
 * Backs the user's activity lists with four UserModel requests: two fetch by user id for initiated
 * and joined activities, and two delete using a JsonObject the caller builds. Each method pairs
 * one model call with one view callback: initiateList with initiateResponse, partList with
 * partResponse, deleteInitiate with initiateDelete, and deletePart with partDelete. All four share
 * the single model built in the constructor. No list is cached here, and a delete's reply reaches
 * the view as a bare DefaultBean.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.UserContract;
import com.telrorix.draw.model.UserModel;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.UserCreateListBean;
import com.telrorix.draw.ui.bean.UserPartListBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * The user's initiated and joined activities, and their deletes.
 * A failed request only gives the view a short tip.
 */
public class UserPresenter extends BasePresenter<UserContract.IView> {

    public UserModel model;

    public UserPresenter(Activity mActivity, UserContract.IView mView) {
        super(mActivity, mView);
        model = new UserModel(mContext);
    }

    //发起的活动列表
    public void initiateList(int userId) {
        // This request is independent of partList. Nothing here orders the two replies, and each
        // one fills its own callback.
        model.initiateList(userId, new DisposableObserver<UserCreateListBean>() {
            @Override
            public void onNext(UserCreateListBean bean) {
                mView.initiateResponse(bean);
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

    //参与的活动列表
    public void partList(int userId) {
        model.partList(userId, new DisposableObserver<UserPartListBean>() {
            @Override
            public void onNext(UserPartListBean bean) {
                mView.partResponse(bean);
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

    //删除发起的活动，json 带 activityId、activityType 和 userId
    public void deleteInitiate(JsonObject json) {
        // The reply goes to initiateDelete whatever its code, so the view must test for success.
        model.deleteInitiate(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.initiateDelete(bean);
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

    //退出参与的活动，json 同上
    public void deletePart(JsonObject json) {
        // The JSON has the same shape as deleteInitiate's, but the model call and the callback
        // differ. Swapping the two methods would remove the wrong relation.
        model.deletePart(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.partDelete(bean);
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
