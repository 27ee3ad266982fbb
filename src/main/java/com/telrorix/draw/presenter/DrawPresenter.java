/*
 * Links the draw creation screen to DrawModel. insert sends the caller's JSON unchanged, and the
 * anonymous observer passes the DefaultBean reply to insertResponse on the main thread.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.DrawContract;
import com.telrorix.draw.model.DrawModel;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Creates a draw.
 * A failed request only gives the view a short tip.
 */
public class DrawPresenter extends BasePresenter<DrawContract.IView> {

    public DrawModel model;

    public DrawPresenter(Activity mActivity, DrawContract.IView mView) {
        super(mActivity, mView);
        // Built after super stores mContext, so the model gets the activity.
        model = new DrawModel(mContext);
    }

    //创建抽签
    public void insert(JsonObject json) {
        // Each insert call creates its own observer, so two quick taps send two separate requests.
        model.drawInsert(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.insertResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped; the view only sees the fixed network error text.
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
