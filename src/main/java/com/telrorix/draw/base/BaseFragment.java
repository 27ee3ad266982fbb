/*
 * Base fragment for the screens. onCreateView stores the host activity as context and inflates
 * getLayoutId(). onViewCreated calls initData(), and onDestroy drops any EventBus subscription.
 * This class never assigns mPresenter.
 */
package com.telrorix.draw.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getLayoutId(). The subclass binds after super.onCreateView returns, so initData() runs
 * in onViewCreated, once the view is bound.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    public P mPresenter;
    public Context context;

    public abstract int getLayoutId();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context stays null until the view is first created, so showToast before onCreateView
        // would get a null context.
        context = getActivity();
        // With attachToRoot false, container only supplies layout params; the fragment manager
        // adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes in onDestroy, not onDestroyView, so events can still arrive while the view
        // is torn down but the fragment lives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
