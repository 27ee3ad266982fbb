/*
 * Fetches ad control status through MainModel and forwards the outcome to the main view. A decoded
 * AdControlBean goes to response, and any failure goes to error.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.MainContract;
import com.telrorix.draw.model.MainModel;
import com.telrorix.draw.ui.bean.ad.AdControlBean;

import io.reactivex.observers.DisposableObserver;

public class MainPresenter extends BasePresenter<MainContract.IView> implements MainContract.IPresenter {

    public MainModel model;

    public MainPresenter(Activity mActivity, MainContract.IView mView) {
        super(mActivity, mView);
        model = new MainModel();
    }

    public void getAdContract() {
        model.getAdStatus(new DisposableObserver<AdControlBean>() {
            @Override
            public void onNext(AdControlBean bean) {
              mView.response(bean);
            }

            // The throwable is not passed on, so the view cannot tell one failure kind from
            // another.
            @Override
            public void onError(Throwable e) {
                mView.error();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
