/*
 * Built once per fragment view: the constructor looks up every required view in source, stores the
 * typed ones on target and keeps each of the five clickable views in its own field so unbind() can
 * detach exactly those listeners. unbind() then nulls target's fields and finally target itself,
 * which marks this binding as spent, so it may run once, after construction.
 */
package com.telrorix.draw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds MyFragment's user views, tab strip and pager, and routes the user, about, agreement and
 * privacy clicks to onViewClicked. unbind() undoes both.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null until unbind(); its null value is what a second call detects.
   */
  public T target;

  /**
   * Each clickable view is kept so unbind() can remove its listener.
   */
  public View view2131362190;

  public View view2131362721;

  public View view2131362430;

  public View view2131362431;

  public View view2131362445;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_head and tv_name are both fields and click targets, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131362190 = view;
    // Debounced: after a click, clicks on any bound view are dropped until the main looper runs
    // once, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131362721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields only, with no listener, so no view field keeps them and unbind() just nulls them.
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Click targets only: no cast, and nothing is stored on target.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    view2131362430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131362431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131362445 = view;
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

    // The stored views are non-null here, since only the constructor sets them and they are
    // cleared only after the guard passes.
    target.ivHead = null;
    target.tvName = null;
    target.mytab = null;
    target.viewPager = null;

    view2131362190.setOnClickListener(null);
    view2131362190 = null;
    view2131362721.setOnClickListener(null);
    view2131362721 = null;
    view2131362430.setOnClickListener(null);
    view2131362430 = null;
    view2131362431.setOnClickListener(null);
    view2131362431 = null;
    view2131362445.setOnClickListener(null);
    view2131362445 = null;

    // Cleared last so the guard rejects any later call.
    this.target = null;
  }
}
