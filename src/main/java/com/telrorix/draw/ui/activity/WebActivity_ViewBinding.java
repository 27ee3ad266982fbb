/*
 * Wires WebActivity's WebView, title and back row to a view tree: the constructor fills the
 * target's fields and attaches a debounced click listener, and unbind clears them again. A lookup
 * throws when a required view is missing or has the wrong type.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  public T target;

  /**
   * Kept so unbind can detach the listener from the back row.
   */
  public View view2131362530;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webView = null;
    target.tvTitle = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;

    this.target = null;
  }
}
