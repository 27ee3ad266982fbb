/*
 * Constructed with the activity and its root view, it fills the activity's view fields and click
 * handler at once; unbind clears both and throws if called a second time.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * Binds FilpCardActivity's title, theme, card and result text, and routes rl_back, iv_card and
 * bt_result clicks to onViewClicked. unbind() undoes both.
 */
public class FilpCardActivity_ViewBinding<T extends FilpCardActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public T target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  public View view2131362530;

  public View view2131362181;

  public View view2131361889;

  @UiThread
  public FilpCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the layout lacks the view or it has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_draw_title, "field 'tvDrawTitle'", TextView.class);
    // iv_card is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    view2131362181 = view;
    // The debouncing listener ignores a click arriving before the previous click has finished
    // dispatching, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // rl_back is only a click target, so it is fetched untyped and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_result, "method 'onViewClicked'");
    view2131361889 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so later code touching them must not run.
    target.tvTitle = null;
    target.tvDrawTitle = null;
    target.ivCard = null;
    target.tvResult = null;

    // Each listener holds the target, so it is removed before the stored view reference is
    // dropped.
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361889.setOnClickListener(null);
    view2131361889 = null;

    this.target = null;
  }
}
