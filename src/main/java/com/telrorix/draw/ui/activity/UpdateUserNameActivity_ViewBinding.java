/*
 * Connects UpdateUserNameActivity to its layout by finding the title, save label and edit field,
 * and sending taps on save and back to onViewClicked. The constructor keeps the two clickable
 * views so unbind can remove their listeners. unbind also clears the three fields and may run only
 * once.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * 〈功能简述〉
 * 〈修改用户名〉
 */
public class UpdateUserNameActivity_ViewBinding<T extends UpdateUserNameActivity> implements Unbinder {
  /**
   * A null value later signals that unbind has already run.
   */
  public T target;

  /**
   * These fields hold the two views that received click listeners, so unbind can remove them.
   */
  public View view2131362719;

  public View view2131362530;

  @UiThread
  public UpdateUserNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_right is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // The debouncing listener drops a second tap that comes in too quickly, which limits double
    // saves or double back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.etUsername = null;

    // Removing the listeners keeps taps from reaching the activity after its fields are set to
    // null.
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131362530.setOnClickListener(null);
    view2131362530 = null;

    this.target = null;
  }
}
