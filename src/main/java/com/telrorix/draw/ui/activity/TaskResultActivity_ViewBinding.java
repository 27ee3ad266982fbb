/*
 * Connects TaskResultActivity to its layout: it finds each required view, casts it to the field's
 * type, and links four buttons to onViewClicked. The constructor stores the button views it
 * registered, and unbind uses them to remove the listeners and clear the target's fields. unbind
 * may run only once per binding.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

/**
 * 〈功能简述〉
 * 〈任务结果〉
 */
public class TaskResultActivity_ViewBinding<T extends TaskResultActivity> implements Unbinder {
  /**
   * Held until unbind so that a second unbind can be detected and rejected.
   */
  public T target;

  /**
   * Each of these fields holds a button that received a click listener, so unbind can remove that
   * listener later.
   */
  public View view2131362530;

  public View view2131361891;

  public View view2131361880;

  public View view2131361884;

  @UiThread
  public TaskResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllPerson = Utils.findRequiredViewAsType(source, R.id.tv_all_person, "field 'tvAllPerson'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    target.tvNotaskPerson = Utils.findRequiredViewAsType(source, R.id.tv_notask_person, "field 'tvNotaskPerson'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    View view;
    // Every button gets a DebouncingOnClickListener, which ignores a second tap that comes in too
    // quickly, and all four share the single onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sub_task, "method 'onViewClicked'");
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_activity, "method 'onViewClicked'");
    view2131361880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "method 'onViewClicked'");
    view2131361884 = view;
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
    // A null target means unbind already ran, so a second call fails instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvAllPerson = null;
    target.tvTaskNum = null;
    target.tvNotaskPerson = null;
    target.rvTask = null;

    // Removing the listener first stops the button from calling into the activity after it has
    // been released.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
    view2131361880.setOnClickListener(null);
    view2131361880 = null;
    view2131361884.setOnClickListener(null);
    view2131361884 = null;

    this.target = null;
  }
}
