/*
 * Bridges the ad model to an ad view. requestAd hands the JSON request to AdCModel with an
 * observer that forwards each decoded AdSlotBean to the view's result method. Any error's
 * localized message goes to showToast instead, and mView is the view held by BasePresenter.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.AdContract;
import com.telrorix.draw.model.AdCModel;
import com.telrorix.draw.ui.bean.ad.AdSlotBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

public class AdPresenter  extends BasePresenter<AdContract.IView> implements AdContract.IPresenter {

    public AdCModel model;

    public AdPresenter(Activity mContext, AdContract.IView mView) {
        super(mContext, mView);
        model = new AdCModel();
    }

    /**
     * 请求广告数据
     * @param json
     */
    public void requestAd(JsonObject json) {
        model.requestAd(json, new DisposableObserver<AdSlotBean>() {
            @Override
            public void onNext(AdSlotBean bean) {
               mView.result(bean);
            }

            @Override
            public void onError(Throwable e) {
                // getLocalizedMessage can be null, so the view must accept a null text.
                mView.showToast(e.getLocalizedMessage());
            }

            // Completion needs no action because each response has already been delivered in
            // onNext.
            @Override
            public void onComplete() {

            }
        });
    }
}
