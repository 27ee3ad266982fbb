/*
 * Fetches one user's profile by id through UserModel and passes the UserBean to the view's
 * UserInfo callback. The id is sent as given, with no check here for zero or negative values.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.UserInforContract;
import com.telrorix.draw.model.UserModel;
import com.telrorix.draw.ui.bean.UserBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Fetches the stored user's info for MainActivity.
 * A failed request only gives the view a short tip.
 */
public class UserInfoPresenter extends BasePresenter<UserInforContract.IView> {

    public UserModel model;

    public UserInfoPresenter(Activity mActivity, UserInforContract.IView mView) {
        super(mActivity, mView);
        model = new UserModel(mContext);
    }

    //用户信息
    public void getUserInfo(int userId) {
        model.getUserInfo(userId, new DisposableObserver<UserBean>() {
            @Override
            public void onNext(UserBean bean) {
                mView.UserInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets no UserInfo call on failure, so whatever it showed before stays on
                // screen.
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
