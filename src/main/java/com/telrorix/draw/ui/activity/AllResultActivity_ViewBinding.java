/*
 * Binds an AllResultActivity to its layout. The constructor looks up six required views by id,
 * casting each to its field type, and attaches one listener to each of three clickable views. All
 * three forward the clicked view to the same onViewClicked, which switches on its id. unbind
 * clears the fields and listeners and then the target, so a second call throws.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

public class AllResultActivity_ViewBinding<T extends AllResultActivity> implements Unbinder {
  public T target;

  /**
   * These three view fields keep the clickable views so that unbind can detach their listeners.
   */
  public View view2131362530;

  public View view2131361881;

  public View view2131361889;

  @UiThread
  public AllResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted name is used in the error thrown when a view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a double
    // tap does not finish or start an activity twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before the listeners and the target last, so the null check above marks
    // the binding as spent.
    target.tvTitle = null;
    target.tvChooseTitle = null;
    target.ivHead = null;
    target.tvMyName = null;
    target.tvChoose = null;
    target.rvResult = null;

    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131361889.setOnClickListener(null);
    view2131361889 = null;

    this.target = null;
  }
}
