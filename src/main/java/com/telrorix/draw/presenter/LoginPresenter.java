/*
 * Turns the login screen's two requests into UserModel calls and passes each reply back to the
 * view: getCode sends the phone to get a code, and login sends the phone and the code. Each call
 * builds a fresh observer whose onNext gives the parsed bean to the view without checking it, so
 * the view must test the reply's code itself. Nothing is stored between the two calls.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.LoginContract;
import com.telrorix.draw.model.UserModel;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.LoginBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Asks for a verification code and logs in with it.
 * A failed request only gives the view a short tip.
 */
public class LoginPresenter extends BasePresenter<LoginContract.IView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    public UserModel model;

    public LoginPresenter(Activity mActivity, LoginContract.IView mView) {
        super(mActivity, mView);
        model = new UserModel(mContext);
    }

    //获取验证码，json 带 phone
    public void getCode(JsonObject json) {
        model.getCode(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.codeResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Any error the stream signals ends here with the same fixed tip. codeResponse is
                // not called, and the Throwable itself is dropped.
                mView.showToast("网络异常，请稍后再试");
            }

            // Nothing to do after the single reply, because onNext has already handed it over.
            @Override
            public void onComplete() {

            }
        });
    }

    //登录，json 带 phone 和 code
    public void login(JsonObject json) {
        model.login(json, new DisposableObserver<LoginBean>() {
            @Override
            public void onNext(LoginBean bean) {
                mView.loginResponse(bean);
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
