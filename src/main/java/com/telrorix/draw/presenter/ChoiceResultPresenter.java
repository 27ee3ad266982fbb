/*
 * Links the choice result screen to ChoiceModel. getResult passes its three arguments to the
 * model, and the anonymous observer forwards the ChooseResultBean to the view or shows an error
 * tip. Both callbacks run on the main thread.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.ChoiceResultContract;
import com.telrorix.draw.model.ChoiceModel;
import com.telrorix.draw.ui.bean.ChooseResultBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Loads everyone's answers to one choice.
 * A failed request only gives the view a short tip.
 */
public class ChoiceResultPresenter extends BasePresenter<ChoiceResultContract.IView> {

    public ChoiceModel model;

    public ChoiceResultPresenter(Activity mActivity, ChoiceResultContract.IView mView) {
        super(mActivity, mView);
        // Uses mContext after super has set it, so the model gets the activity.
        model = new ChoiceModel(mContext);
    }

    //选择结果列表
    public void getResult(int userId, int titleId, boolean isHot) {
        // userId, titleId and isHot pass through unchanged; the hot or own choice is decided by
        // the caller.
        model.getChoiceResult(userId, titleId, isHot, new DisposableObserver<ChooseResultBean>() {
            @Override
            public void onNext(ChooseResultBean bean) {
                mView.response(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped; the view only sees a fixed network error text.
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
