/*
 * Gives each of HomePageFragment's four entry views a listener that calls onViewClicked with the
 * tapped view, which picks the screen by id. It fills no fields of the fragment. The views are
 * stored here only so unbind can remove their listeners before dropping the target.
 */
package com.telrorix.draw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * Routes the four entry clicks of HomePageFragment to onViewClicked. unbind() removes them again.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  public T target;

  /**
   * Each clickable view is kept so unbind() can remove its listener.
   */
  public View view2131362437;

  public View view2131362434;

  public View view2131362435;

  public View view2131362447;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks ll_draw, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.ll_draw, "method 'onViewClicked'");
    view2131362437 = view;
    // The debouncing listener ignores a tap in the same frame as one already taken, so a double
    // tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dice, "method 'onViewClicked'");
    view2131362435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    view2131362447 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener means the stored views no longer reach the fragment once its view is
    // gone.
    view2131362437.setOnClickListener(null);
    view2131362437 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
    view2131362435.setOnClickListener(null);
    view2131362435 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;

    // target is cleared last, so the null check above catches a repeat call.
    this.target = null;
  }
}
