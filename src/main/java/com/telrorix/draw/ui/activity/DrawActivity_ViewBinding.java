/*
 * Looks up DrawActivity's eight views in the inflated layout and assigns them to the activity's
 * fields. It then attaches listeners to six click views, and each listener passes the tapped View
 * to the single onViewClicked, which has to branch on its id. Each click view is also kept in a
 * field so unbind can detach its listener. unbind then nulls every field it set, and finally the
 * target. A missing id makes findRequiredView throw at once instead of leaving a field null.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * Wires DrawActivity's views and its six click targets, all handled by onViewClicked.
 */
public class DrawActivity_ViewBinding<T extends DrawActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind. A null value here is how a second unbind is detected.
   */
  public T target;

  /**
   * Holds the rl_back view so unbind can clear its listener. The other view fields below do the
   * same for their own click targets.
   */
  public View view2131362530;

  public View view2131361965;

  public View view2131361974;

  public View view2131361966;

  public View view2131361975;

  public View view2131361882;

  @UiThread
  public DrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etDrawTitle = Utils.findRequiredViewAsType(source, R.id.et_draw_title, "field 'etDrawTitle'", EditText.class);
    target.switchBright1 = Utils.findRequiredViewAsType(source, R.id.switch_bright1, "field 'switchBright1'", Switch.class);
    target.switchBright2 = Utils.findRequiredViewAsType(source, R.id.switch_bright2, "field 'switchBright2'", Switch.class);
    target.tvJoinPeo = Utils.findRequiredViewAsType(source, R.id.tv_join_peo, "field 'tvJoinPeo'", TextView.class);
    target.tvSelectP = Utils.findRequiredViewAsType(source, R.id.tv_select_p, "field 'tvSelectP'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // Click-only views are fetched without a cast, because only setOnClickListener is called on
    // them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // Debounced, so a quick second tap is dropped; a double tap on bt_draw sends one insert.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so onViewClicked tells the six sources apart by
        // getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_peo, "method 'onViewClicked'");
    view2131361965 = view;
    // The DebouncingOnClickListener gate is shared by every instance. A tap on this view right
    // after a tap on any other bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_reduce_peo, "method 'onViewClicked'");
    view2131361974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_select_p, "method 'onViewClicked'");
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_reduce_select_p, "method 'onViewClicked'");
    view2131361975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_draw, "method 'onViewClicked'");
    view2131361882 = view;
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
    // A second unbind throws instead of doing nothing, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etDrawTitle = null;
    target.switchBright1 = null;
    target.switchBright2 = null;
    target.tvJoinPeo = null;
    target.tvSelectP = null;
    target.tvDesc = null;
    target.llItem = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity even if they outlive this binding.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131361974.setOnClickListener(null);
    view2131361974 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361975.setOnClickListener(null);
    view2131361975 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;

    this.target = null;
  }
}
