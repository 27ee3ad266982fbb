/*
 * Binds a ChooseActivity to its layout. The title view, the tab layout and the view pager are
 * looked up by id as required views of their field types, and the back row gets a debounced
 * listener that calls onViewClicked. unbind reverses this once; calling it again throws
 * IllegalStateException.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ChooseActivity_ViewBinding<T extends ChooseActivity> implements Unbinder {
  public T target;

  /**
   * Holds the back row so that unbind can remove its listener.
   */
  public View view2131362530;

  @UiThread
  public ChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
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

    // Clearing target last lets the null check at the top detect a repeated unbind.
    target.tvTitle = null;
    target.mytab = null;
    target.viewPager = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;

    this.target = null;
  }
}
