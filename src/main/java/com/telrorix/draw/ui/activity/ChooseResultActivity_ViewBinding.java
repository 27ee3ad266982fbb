/*
 * Binds a ChooseResultActivity to its layout. Six required views are found by id and cast to their
 * field types. Four clickable views (the back row, the result link and the two buttons) each get a
 * debounced listener that passes the clicked view to the shared onViewClicked. unbind detaches all
 * of this and may run only once.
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

public class ChooseResultActivity_ViewBinding<T extends ChooseResultActivity> implements Unbinder {
  public T target;

  /**
   * Each of the four view fields keeps one clickable view so that unbind can remove its listener.
   * They are set in the same order the listeners are added.
   */
  public View view2131362530;

  public View view2131362718;

  public View view2131361881;

  public View view2131361889;

  @UiThread
  public ChooseResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.tvChooseResult = Utils.findRequiredViewAsType(source, R.id.tv_choose_result, "field 'tvChooseResult'", TextView.class);
    // ivPic is looked up as a required view, so a layout without it makes construction throw.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // The debounced listener ignores a second click that arrives before the first is handled,
    // which keeps a quick double tap from starting an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result, "method 'onViewClicked'");
    view2131362718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_choose, "method 'onViewClicked'");
    view2131361881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_activity, "method 'onViewClicked'");
    view2131361889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvChooseTitle = null;
    target.tvChooseResult = null;
    target.ivPic = null;
    target.ivHead = null;
    target.tvName = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131362718.setOnClickListener(null);
    view2131362718 = null;
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131361889.setOnClickListener(null);
    view2131361889 = null;

    this.target = null;
  }
}
