/*
 * Finds LoginActivity's title, phone field and code field and assigns them. It then gives rl_back,
 * bt_code and bt_login each a debounced listener that passes the clicked View to onViewClicked.
 * The three click views are kept in fields so unbind can remove their listeners. unbind clears the
 * activity's fields first, then the listeners, then the target. Any missing or mistyped view makes
 * the constructor throw.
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
 * Binds LoginActivity's title and the two input fields, and routes rl_back, bt_code and bt_login
 * clicks to onViewClicked. unbind() undoes both.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  public T target;

  /**
   * Kept so unbind() can remove the listeners.
   */
  public View view2131362530;

  public View view2131361884;

  public View view2131361888;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // etPhone is read on every click in the activity, and etCode on login, so both must be bound
    // before any listener below can fire.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_code, "method 'onViewClicked'");
    view2131361884 = view;
    // This listener shares the debounce gate of all DebouncingOnClickListener instances. Tapping
    // bt_login right after bt_code can drop the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    view2131361888 = view;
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
    // Calling unbind() twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361884.setOnClickListener(null);
    view2131361884 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;

    // Nulled last, because the null check above treats a null target as already unbound.
    this.target = null;
  }
}
