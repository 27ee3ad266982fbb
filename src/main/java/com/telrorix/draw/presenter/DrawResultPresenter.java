/*
 * Links the draw detail screen to DrawModel. getDetail passes the draw id and user id to the
 * model, and the anonymous observer hands the DrawResultBean to the view's response on the main
 * thread.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.DrawResultContract;
import com.telrorix.draw.model.DrawModel;
import com.telrorix.draw.ui.bean.DrawResultBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Loads one draw with its participants.
 * A failed request only gives the view a short tip.
 */
public class DrawResultPresenter extends BasePresenter<DrawResultContract.IView> {

    public DrawModel model;

    public DrawResultPresenter(Activity mActivity, DrawResultContract.IView mView) {
        super(mActivity, mView);
        // Built after super stores mContext, so the model reads the base URL from the activity.
        model = new DrawModel(mContext);
    }

    //抽签详情
    public void getDetail(int id, int userId) {
        // id and userId are forwarded unchanged; nothing here checks them.
        model.drawDetail(id, userId, new DisposableObserver<DrawResultBean>() {
            @Override
            public void onNext(DrawResultBean bean) {
                mView.response(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure, whether network or parsing, ends here with the same fixed tip.
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
