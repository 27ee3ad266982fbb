/*
 * Sends a rename request through UserModel.changeUsername and gives the reply to the view. The
 * JsonObject is built by the caller and passed on untouched; the presenter neither reads nor
 * checks it.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.UpdateUserNameContract;
import com.telrorix.draw.model.UserModel;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Sends the new user name.
 * A failed request only gives the view a short tip.
 */
public class UpdateUserNamePresenter extends BasePresenter<UpdateUserNameContract.IView> {

    public UserModel model;

    public UpdateUserNamePresenter(Activity mActivity, UpdateUserNameContract.IView mView) {
        super(mActivity, mView);
        model = new UserModel(mContext);
    }

    //修改用户名，json 带 nickName 和 userId
    public void updateUserName(JsonObject json) {
        model.changeUsername(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                // The reply goes out unchecked, so the view must test its code before treating the
                // rename as done.
                mView.resonse(bean);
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
