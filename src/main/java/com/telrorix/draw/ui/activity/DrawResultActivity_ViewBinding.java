/*
 * Looks up DrawResultActivity's title, theme and result list and sets them on the activity, and
 * makes rl_back call its no-argument onViewClicked. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind clears the three fields, then detaches the back listener, then
 * drops the target.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * Binds DrawResultActivity's title, theme and list, and its back click.
 */
public class DrawResultActivity_ViewBinding<T extends DrawResultActivity> implements Unbinder {
  public T target;

  public View view2131362530;

  @UiThread
  public DrawResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no View here because there is only one click target to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTheme = null;
    target.rvResult = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;

    this.target = null;
  }
}
