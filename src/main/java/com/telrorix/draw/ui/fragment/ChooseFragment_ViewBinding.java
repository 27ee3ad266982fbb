/*
 * Fills ChooseFragment's four view fields from an inflated view and routes clicks on the create
 * button to onViewClicked; unbind undoes all of it. The constructor looks up each required id and
 * fails if one is missing or has the wrong type. unbind nulls the fields, detaches the click
 * listener and clears target, so a second unbind throws.
 */
package com.telrorix.draw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseFragment_ViewBinding<T extends ChooseFragment> implements Unbinder {
  public T target;

  /**
   * Holds the button view so that unbind can remove its click listener.
   */
  public View view2131361881;

  @UiThread
  public ChooseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_create_choose, "field 'btCreateChoose' and method 'onViewClicked'");
    target.btCreateChoose = Utils.castView(view, R.id.bt_create_choose, "field 'btCreateChoose'", Button.class);
    view2131361881 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.refresh = null;
    target.btCreateChoose = null;
    target.container = null;

    view2131361881.setOnClickListener(null);
    view2131361881 = null;

    this.target = null;
  }
}
