/*
 * Connects TurntableActivity to its layout by finding the title, name and wheel views and linking
 * the back, go and start buttons to onViewClicked. The constructor keeps each button it
 * registered, so unbind can remove the listeners and clear every field. unbind may run only once.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;
import com.telrorix.draw.view.TurntableView;

/**
 * 〈功能简述〉
 * 〈转盘〉
 */
public class TurntableActivity_ViewBinding<T extends TurntableActivity> implements Unbinder {
  /**
   * A null target later signals that unbind has already run.
   */
  public T target;

  /**
   * These fields hold the buttons that received click listeners, for unbind to remove.
   */
  public View view2131362530;

  public View view2131362021;

  public View view2131361890;

  @UiThread
  public TurntableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The wheel view is cast to TurntableView, so the layout must use that class for this id or
    // the lookup throws.
    target.turntableView = Utils.findRequiredViewAsType(source, R.id.turntable_view, "field 'turntableView'", TurntableView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both go and start route to onViewClicked, which handles them the same way.
    view = Utils.findRequiredView(source, R.id.iv_go, "method 'onViewClicked'");
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    view2131361890 = view;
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
    target.tvName = null;
    target.turntableView = null;

    // Removing the listeners stops late taps from reaching an activity whose fields are now null.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
    view2131361890.setOnClickListener(null);
    view2131361890 = null;

    this.target = null;
  }
}
