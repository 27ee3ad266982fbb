/*
 * Fills ActivityFragment's rvContent and refresh fields from the fragment's view, and clears them
 * again in unbind. It sets no listeners, so those two fields are its whole job.
 */
package com.telrorix.draw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorix.draw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ActivityFragment's list and its refresh layout. It has no click bindings.
 */
public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
  public T target;

  @UiThread
  public ActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups throw when the id is missing or the view has another type, so the layout must
    // hold both views.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.refresh = null;

    this.target = null;
  }
}
