/*
 * The constructor fills target's search box and result list from source and keeps the search
 * button so unbind() can remove its listener. unbind() nulls those and then target, so it can be
 * called once.
 */
package com.telrorix.draw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * Binds SquareFragment's search box and result list, and routes the search button to onViewClicked.
 */
public class SquareFragment_ViewBinding<T extends SquareFragment> implements Unbinder {
  public T target;

  public View view2131361890;

  @UiThread
  public SquareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the named class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since only the search button routes here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rvSearch = null;

    view2131361890.setOnClickListener(null);
    view2131361890 = null;

    // Last, so a repeat unbind() stops at the guard.
    this.target = null;
  }
}
