/*
 * Base activity for the screens. onCreate stores the activity as context, sets the layout from
 * initLayout() and adds itself to ActivityManager. onPostCreate then calls initData(). onDestroy
 * undoes both registrations: it drops any EventBus subscription and removes the activity from
 * ActivityManager. This class never assigns mPresenter.
 */
package com.telrorix.draw.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.telrorix.draw.utils.ActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the layout from initLayout(). Subclasses bind their views after super.onCreate, so
 * initData() runs later, in onPostCreate.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    public P mPresenter;
    public Context context;

    public abstract int initLayout();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // setContentView runs inside super.onCreate, so the views already exist when a subclass's
        // own onCreate body continues.
        setContentView(initLayout());
        ActivityManager.add(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // By now the subclass has bound its views.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets screens that never subscribe to EventBus share this
        // teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Pairs with the add in onCreate.
        ActivityManager.remove(this);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
