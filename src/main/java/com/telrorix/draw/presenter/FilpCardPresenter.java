package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.FilpCardContract;
import com.telrorix.draw.model.DrawModel;
import com.telrorix.draw.ui.bean.DrawPartInBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Joins a draw when the user flips a card; the reply says whether the user is lucky.
 * A failed request only gives the view a short tip.
 */
public class FilpCardPresenter extends BasePresenter<FilpCardContract.IView> {

    public DrawModel model;

    public FilpCardPresenter(Activity mActivity, FilpCardContract.IView mView) {
        super(mActivity, mView);
        model = new DrawModel(mContext);
    }

    //参与抽签，json 带 id 和 userId
    public void partIn(JsonObject json) {
        model.drawPartin(json, new DisposableObserver<DrawPartInBean>() {
            @Override
            public void onNext(DrawPartInBean bean) {
                mView.partInResponse(bean);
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
