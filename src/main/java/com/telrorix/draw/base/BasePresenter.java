package com.telrorix.draw.base;

import android.app.Activity;

/**
 * Holds the view and the activity a presenter works for.
 */
public class BasePresenter<V> {
    public V mView;
    public Activity mContext;

    public BasePresenter(Activity mContext, V mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
