package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.ChoiceContract;
import com.telrorix.draw.model.ChoiceModel;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * Loads the hot or own choice list and deletes a choice. DialogUtil.deleteTipDialog calls
 * deleteChoice once the user confirms.
 * A failed request only gives the view a short tip.
 */
public class ChoicePresenter extends BasePresenter<ChoiceContract.IView> {

    public ChoiceModel model;

    public ChoicePresenter(Activity mActivity, ChoiceContract.IView mView) {
        super(mActivity, mView);
        model = new ChoiceModel(mContext);
    }

    //选择列表，type "0" 热门，"1" 自己的
    public void getAllChoice(int userId, String type) {
        model.getChoiceList(userId, type, new DisposableObserver<ChooseBean>() {
            @Override
            public void onNext(ChooseBean bean) {
                mView.allChoiceResponse(bean);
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

    //删除选择，json 带 userId 和 titleId
    public void deleteChoice(JsonObject json) {
        model.deleteChoice(json, new DisposableObserver<DefaultBean>() {
            @Override
            public void onNext(DefaultBean bean) {
                mView.deleteResponse(bean);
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
