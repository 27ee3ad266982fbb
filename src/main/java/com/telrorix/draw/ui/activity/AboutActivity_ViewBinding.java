/*
 * Connects an AboutActivity to its layout. The constructor finds three required views by id and
 * stores them in the activity's public fields, then hooks the back row to onViewClicked. unbind
 * undoes all of this and may run only once.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  public T target;

  /**
   * Kept so that unbind can remove the listener from the back row.
   */
  public View view2131362530;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvVersion = null;
    target.image = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;

    this.target = null;
  }
}
