/*
 * Links the wheel screen to ChoiceModel. rotary sends the caller's JSON unchanged, and the
 * anonymous observer hands the DefaultBean reply to the view's response on the main thread.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.ChooseTurntableContract;
import com.telrorix.draw.model.ChoiceModel;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Saves the option the wheel stopped on.
 * A failed request only gives the view a short tip.
 */
public class ChoiceTurntablePresenter extends BasePresenter<ChooseTurntableContract.IView> {

    public ChoiceModel model;

    public ChoiceTurntablePresenter(Activity mActivity, ChooseTurntableContract.IView mView) {
        super(mActivity, mView);
        // Built after super stores mContext, so the model reads the base URL from the activity.
        model = new ChoiceModel(mContext);
    }

    //保存转盘结果
    public void rotary(JsonObject json) {
        // The JSON is not checked or changed here; the caller fills in the saved result.
        model.rotary(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.response(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view only as the fixed network error text; the cause is
                // dropped.
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
