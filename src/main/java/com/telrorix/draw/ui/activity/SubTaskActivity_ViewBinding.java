/*
 * Connects a SubTaskActivity to its layout. The constructor looks up the four views the activity
 * holds as fields and gives the five clickable views listeners, each of which calls onViewClicked
 * with the pressed view. onViewClicked then tells them apart by id. unbind reverses this in three
 * steps: it clears the fields, removes the listeners, then drops the target.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * Binds SubTaskActivity's views and routes rl_back, the two counter buttons, ll_add and bt_submit
 * clicks to onViewClicked. unbind() undoes both.
 */
public class SubTaskActivity_ViewBinding<T extends SubTaskActivity> implements Unbinder {
  public T target;

  /**
   * Each clickable view is kept so that unbind() can remove the listener from the same instance.
   */
  public View view2131362530;

  public View view2131361966;

  public View view2131361976;

  public View view2131362439;

  public View view2131361895;

  @UiThread
  public SubTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id or the view is of another type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    // The local view is reused for each lookup, so each result is copied to its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // DebouncingOnClickListener ignores a tap that arrives in the same frame as one already taken,
    // so a double tap on submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The pressed view is passed on so the switch in onViewClicked can pick the branch by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_num, "method 'onViewClicked'");
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_reduce_num, "method 'onViewClicked'");
    view2131361976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view2131362439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131361895 = view;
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
    // A second call throws because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means this binder no longer keeps the activity's views reachable.
    target.tvTitle = null;
    target.etTopic = null;
    target.tvNum = null;
    target.llTask = null;

    // Each listener is removed from the same stored view it was set on, so a late tap cannot reach
    // the activity after unbind.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361976.setOnClickListener(null);
    view2131361976 = null;
    view2131362439.setOnClickListener(null);
    view2131362439 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;

    this.target = null;
  }
}
