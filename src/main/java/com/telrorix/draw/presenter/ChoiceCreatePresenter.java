/*
 * Links the create and edit choice screen to ChoiceModel. The constructor builds a model on the
 * activity stored by the base class. Each call hands the model a fresh anonymous observer whose
 * onNext forwards the reply to the matching view callback.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.ChoiceCreateContract;
import com.telrorix.draw.model.ChoiceModel;
import com.telrorix.draw.ui.bean.ChooseInsertBean;
import com.telrorix.draw.ui.bean.ChooseUpdateBean;
import com.telrorix.draw.ui.bean.DefaultBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Creates a choice, or saves an edited one.
 * A failed request only gives the view a short tip.
 */
public class ChoiceCreatePresenter extends BasePresenter<ChoiceCreateContract.IView> {

    public ChoiceModel model;

    public ChoiceCreatePresenter(Activity mActivity, ChoiceCreateContract.IView mView) {
        super(mActivity, mView);
        // super has already stored mContext, so the model is built on the activity and not on a
        // null field.
        model = new ChoiceModel(mContext);
    }

    //创建选择
    public void insert(ChooseInsertBean bean) {
        // A new observer per call means each request is disposed and tracked on its own.
        model.insertChoice(bean, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.insertResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                // onError also runs on the main thread, where the Toast is shown. The text asks
                // the user to retry later because of a network error.
                mView.showToast("网络异常，请稍后再试");
            }

            // Completion needs no action; the view is only updated from onNext.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 修改选择
     * Type "0" is a hot choice and goes to hot/update; any other type, null included, goes to
     * update.
     */
    public void update(String type, ChooseUpdateBean bean) {
        // Built once before the branch, so both update endpoints report through the same
        // callbacks.
        DisposableObserver<DefaultBean> observer = new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.updateResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        };
        // Calling equals on the literal is what lets a null type fall to the else branch without a
        // NullPointerException.
        if ("0".equals(type)) {
            model.updateHotChoice(bean, observer);
        } else {
            model.updateChoice(bean, observer);
        }
    }
}
