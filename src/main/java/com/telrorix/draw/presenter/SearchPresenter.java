/*
 * Passes a search term to DrawModel and gives the resulting list bean to the view's response
 * callback without looking at it. Each call subscribes a new observer. The view decides what an
 * empty or rejected result means.
 */
package com.telrorix.draw.presenter;

import android.app.Activity;

import com.telrorix.draw.base.BasePresenter;
import com.telrorix.draw.contract.SearchContract;
import com.telrorix.draw.model.DrawModel;
import com.telrorix.draw.ui.bean.DefaultListBean;

import io.reactivex.observers.DisposableObserver;

/**
 * Searches the square's activities by name.
 * A failed request only gives the view a short tip.
 */
public class SearchPresenter extends BasePresenter<SearchContract.IView> {

    public DrawModel model;

    public SearchPresenter(Activity mActivity, SearchContract.IView mView) {
        super(mActivity, mView);
        model = new DrawModel(mContext);
    }

    //搜索
    public void search(String sname) {
        // sname goes to the model as given. No trimming or empty check is done here.
        model.search(sname, new DisposableObserver<DefaultListBean>() {
            @Override
            public void onNext(DefaultListBean bean) {
                mView.response(bean);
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
